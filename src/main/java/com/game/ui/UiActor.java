/*
 * Position lives in the public x and y, while baseX and baseY remember the layout position for
 * reset. setPosition sets both pairs, but setX, setY and tweens move only the current one. Width
 * and height times scale give both the drawn size and the hit bounds.
 */
package com.game.ui;

import com.badlogic.gdx.graphics.b;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.u_2;
import com.badlogic.gdx.math.G;

import java.util.ArrayList;

/**
 * A named sprite at a layout position. Tweens move it (type 3: x and y); while pressed it shows
 * its first child instead of itself.
 */
public class UiActor implements a.a.n {
   /**
    * Public so that code outside the class can move the actor directly; the base position is left
    * unchanged.
    */
   public float x;
   public float y;
   /**
    * Multiplies width and height both when drawing and when hit testing.
    */
   public float scale = 1.0F;
   protected Sprite sprite;
   private String name = "";
   private float baseX;
   private float baseY;
   private float width;
   private float height;
   private boolean pressed;
   private final ArrayList<UiActor> children = new ArrayList<UiActor>();

   /**
    * Leaves sprite null: draw(u_2) then draws nothing, while draw(b) throws.
    */
   public UiActor() {
   }

   public UiActor(Sprite sprite) {
      this.sprite = sprite;
      // Width and height come from the sprite's d() and e() until setSize replaces them.
      this.width = sprite.d();
      this.height = sprite.e();
   }

   public final String getName() {
      return this.name;
   }

   public final void setName(String name) {
      this.name = name;
   }

   public final float getX() {
      return this.x;
   }

   public final float getY() {
      return this.y;
   }

   public final void setX(float x) {
      this.x = x;
   }

   public final void setY(float y) {
      this.y = y;
   }

   // The x the layout gave, whatever slides have moved it since.
   public final float getBaseX() {
      return this.baseX;
   }

   public final float getBaseY() {
      return this.baseY;
   }

   public final void setPosition(float x, float y) {
      this.x = this.baseX = x;
      this.y = this.baseY = y;
   }

   public final void setSize(float width, float height) {
      this.width = width;
      this.height = height;
   }

   public final float getWidth() {
      return this.width;
   }

   public final G getBounds() {
      // A new G is built on every call from the current x and y, with the scaled size; at scale
      // 1.5 a 100 by 40 actor covers 150 by 60.
      return new G(this.x, this.y, this.width * this.scale, this.height * this.scale);
   }

   public final void addChild(UiActor child) {
      this.children.add(child);
   }

   public void draw(u_2 batch) {
      // A pressed actor without children keeps drawing itself.
      if(this.pressed && !this.children.isEmpty()) {
         this.children.get(0).draw(batch);
      } else if(this.sprite != null) {
         // Position and size are pushed to the sprite on every draw, so moves and scale changes
         // made since the last frame show up.
         this.sprite.b(this.x, this.y);
         this.sprite.setSize(this.width * this.scale, this.height * this.scale);
         this.sprite.a(batch);
      }
   }

   public void draw(b color) {
      this.sprite.a(color);
   }

   public void act(float delta) {
   }

   public void reset() {
      this.x = this.baseX;
      this.y = this.baseY;
      this.scale = 1.0F;
      // reset also clears pressed, so a switch shown as down comes back up.
      this.pressed = false;
   }

   // Released: the actor shows itself again.
   public final void release() {
      this.pressed = false;
   }

   // Touched: the actor shows its pressed look.
   public final void press() {
      this.pressed = true;
   }

   @Override
   public final int a(int type, float[] values) {
      values[0] = this.x;
      values[1] = this.y;
      return 2;
   }

   @Override
   public final void b(int type, float[] values) {
      this.x = values[0];
      this.y = values[1];
   }
}
