// Stand-in for the engine: a scene2d actor (position, size, origin, scale, rotation, colour, visibility,
// actions run by act and click listeners driven by the stage j). Subclasses give the drawable to show.
package com.badlogic.gdx.f.a;

import com.badlogic.gdx.f.a.c.g;
import com.badlogic.gdx.f.a.c.p;
import com.badlogic.gdx.graphics.b;
import com.badlogic.gdx.graphics.g2d.u_2;
import java.util.ArrayList;
import java.util.List;

public class b_2 {
   protected float x, y, width, height, originX, originY, rotation;
   protected float scaleX = 1.0F, scaleY = 1.0F;
   protected boolean visible = true;
   protected boolean pressed;
   private final b color = new b(1.0F, 1.0F, 1.0F, 1.0F);
   final List<d> actions = new ArrayList<>();
   final List<g> listeners = new ArrayList<>();

   public void a(float x, float y) {
      this.x = x;
      this.y = y;
   }

   public float h() {
      return this.x;
   }

   public float i() {
      return this.y;
   }

   public float j() {
      return this.width;
   }

   public float k() {
      return this.height;
   }

   public void c(float width, float height) {
      this.width = width;
      this.height = height;
   }

   public void d(float originX, float originY) {
      this.originX = originX;
      this.originY = originY;
   }

   public void d(float scale) {
      this.scaleX = this.scaleY = scale;
   }

   public void e(float degrees) {
      this.rotation = degrees;
   }

   public void a(boolean visible) {
      this.visible = visible;
   }

   public b r() {
      return this.color;
   }

   public void a(g listener) {
      this.listeners.add(listener);
   }

   public void a(d action) {
      this.actions.add(action);
   }

   public void b() {
      this.actions.clear();
   }

   // Runs the actions; a finished one is removed.
   void act(float delta) {
      for(d action : this.actions.toArray(new d[0])) {
         if(action.act(this, delta)) {
            this.actions.remove(action);
         }
      }
   }

   protected p drawable() {
      return null;
   }

   // Draws the drawable over the bounds, scaled about the origin.
   void draw(u_2 batch, float parentAlpha) {
      p image = this.drawable();
      if(this.visible && image != null && this.color.s * parentAlpha > 0.0F) {
         float w = this.width * this.scaleX;
         float h = this.height * this.scaleY;
         // Alpha here only decides whether anything is drawn. The drawable gets neither the
         // actor's colour nor parentAlpha, unlike libGDX, which tints the batch with both.
         image.a(batch, this.x + this.originX - this.originX * this.scaleX, this.y + this.originY - this.originY * this.scaleY, w, h, this.rotation);
      }
   }

   boolean hit(float stageX, float stageY) {
      // The test uses unscaled, unrotated bounds in stage coordinates. libGDX's hit takes local
      // coordinates and also checks touchable.
      return this.visible && stageX >= this.x && stageX < this.x + this.width && stageY >= this.y && stageY < this.y + this.height;
   }
}
