// Stand-in for the engine: a scene2d stage. b() runs the actions, a() draws the actors through its own
// batch and camera; as an InputProcessor it hits the top actor under a touch and drives its click listeners.
package com.badlogic.gdx.f.a;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.f.a.c.g;
import com.badlogic.gdx.graphics.a_2;
import com.badlogic.gdx.graphics.g2d.u_2;
import com.badlogic.gdx.math.Vector3;
import java.util.ArrayList;
import java.util.List;

public class j extends InputAdapter {
   private final b_2 root = new b_2();
   private final List<b_2> actors = new ArrayList<>();
   private final a_2 camera;
   private final u_2 batch = new u_2(100);
   private b_2 touched;

   public j(int width, int height, boolean keepAspect) {
      // keepAspect is ignored, and the camera always stretches the whole screen onto width by
      // height.
      this.camera = new a_2(width, height);
   }

   public void a(b_2 actor) {
      this.actors.add(actor);
   }

   // The action runs on the stage's root, whose alpha fades every actor.
   public void a(d action) {
      this.root.a(action);
   }

   public void b() {
      float delta = Gdx.graphics.getDeltaTime();
      this.root.act(delta);
      for(b_2 actor : this.actors.toArray(new b_2[0])) {
         actor.act(delta);
      }
   }

   public void a() {
      this.batch.a(this.camera.f);
      this.batch.b();
      for(b_2 actor : this.actors) {
         actor.draw(this.batch, this.root.r().s);
      }
      this.batch.c();
   }

   private Vector3 toStage(int x, int y) {
      return this.camera.a(new Vector3().set(x, y, 0.0F));
   }

   @Override
   public boolean touchDown(int x, int y, int pointer, int button) {
      Vector3 at = this.toStage(x, y);
      for(int i = this.actors.size() - 1; i >= 0; --i) {
         b_2 actor = this.actors.get(i);
         if(actor.hit(at.x, at.y)) {
            this.touched = actor;
            actor.pressed = true;
            // The listeners' touch-down results are ignored, and the actor becomes the touched one
            // anyway. libGDX keeps touch focus only for listeners that return true.
            for(g listener : actor.listeners.toArray(new g[0])) {
               listener.a(new f(actor), at.x - actor.x, at.y - actor.y, pointer, button);
            }
            return true;
         }
      }
      return false;
   }

   @Override
   public boolean touchDragged(int x, int y, int pointer) {
      // Drags reach no listener here, unlike libGDX, which passes them to the touched actor's
      // listeners.
      return this.touched != null;
   }

   @Override
   public boolean touchUp(int x, int y, int pointer, int button) {
      b_2 actor = this.touched;
      if(actor == null) {
         return false;
      }
      this.touched = null;
      actor.pressed = false;
      Vector3 at = this.toStage(x, y);
      for(g listener : actor.listeners.toArray(new g[0])) {
         listener.b(new f(actor), at.x - actor.x, at.y - actor.y, pointer, button);
      }
      return true;
   }
}
