/*
 * Static helpers: centerSprite moves a sprite through b() to the point less half its d() and e(),
 * and containsPoint is true when x lies in [c, c+e] and y in [d, d+f], edges included, with z
 * ignored.
 */
package com.game.ui;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.G;
import com.badlogic.gdx.math.Vector3;

public final class SpriteUtils {
   public static void centerSprite(Sprite sprite, float x, float y) {
      sprite.b(x - sprite.d() / 2.0F, y - sprite.e() / 2.0F);
   }

   public static void centerSprite(Sprite sprite, float[] location) {
      sprite.b(location[0] - sprite.d() / 2.0F, location[1] - sprite.e() / 2.0F);
   }

   public static boolean containsPoint(Vector3 point, G rect) {
      return point.x >= rect.c && point.x <= rect.c + rect.e && point.y >= rect.d && point.y <= rect.d + rect.f;
   }
}
