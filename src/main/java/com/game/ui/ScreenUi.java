/*
 * A screen read from a layout file with one list of actors per layer. render runs update,
 * beginFrame and endFrame in that order. Callers that draw their own things on top can call update
 * and beginFrame themselves, draw with getBatch or drawLayer, and then call endFrame. Touches
 * remember the actor hit on touchDown, and a click is reported only if the release hits that same
 * actor.
 */
package com.game.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.graphics.a_2;
import com.badlogic.gdx.graphics.g2d.u_2;
import com.badlogic.gdx.math.Vector3;
import com.game.util.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Map;

/**
 * A screen built from a layout file: a JSON array of actors, each {"name", "atlas", "region", "x",
 * "y", "layer", and optionally "w" with "h" and "down" (the pressed look)}, drawn layer by layer. As an
 * input processor it tells its listener which named actor was touched and released.
 */
public final class ScreenUi extends InputAdapter {
   private final String path;
   private final a_2 camera;
   private final AtlasManager atlas;
   /**
    * The list index is the layer number; lists are added on demand and drawn from 0 upward, so
    * higher layers cover lower ones.
    */
   private final ArrayList<ArrayList<UiActor>> layers = new ArrayList<ArrayList<UiActor>>();
   private final a.a.k action = new a.a.k();
   private final u_2 batch = new u_2(100);
   private ClickListener listener;
   /**
    * The actor pressed by the last touchDown, or null; touchUp always clears it.
    */
   private UiActor touched;
   /**
    * Holds only the delta given to the most recent update, not a running total.
    */
   private float elapsed;

   public ScreenUi(String path, a_2 camera, AtlasManager atlas) {
      this.path = path;
      this.camera = camera;
      this.atlas = atlas;
   }

   public final void initialize() {
      StringBuilder text = new StringBuilder();
      try {
         // Lines are joined without breaks, which is harmless for JSON between tokens.
         BufferedReader reader = new BufferedReader(new InputStreamReader(Gdx.files.internal(this.path).read()));
         String line;
         while((line = reader.readLine()) != null) {
            text.append(line);
         }

         reader.close();
      } catch (IOException e) {
         // Any read failure becomes an unchecked exception naming the file; the original exception
         // is not attached.
         throw new com.badlogic.gdx.utils.GdxRuntimeException("Error reading layout file: " + this.path);
      }

      // Each entry must be a JSON object, or the cast to Map throws.
      for(Object entry : JsonParser.parse(text.toString())) {
         Map fields = (Map)entry;
         // "atlas" and "region" are required; a missing key makes text throw a
         // NullPointerException.
         UiActor actor = new UiActor(this.atlas.findRegion(text(fields, "atlas"), text(fields, "region")));
         // Actors without a name get "", so they are drawn but can never be hit or clicked.
         actor.setName(fields.containsKey("name") ? text(fields, "name") : "");
         actor.setPosition(number(fields, "x", 0), number(fields, "y", 0));
         if(fields.containsKey("w")) {
            // "w" alone sets the height to 0, because "h" then falls back to the default.
            actor.setSize(number(fields, "w", 0), number(fields, "h", 0));
         }

         if(fields.containsKey("down")) {
            // The pressed look comes from the same atlas and sits at the actor's position, but it
            // keeps its own size because w and h are not applied to it.
            UiActor down = new UiActor(this.atlas.findRegion(text(fields, "atlas"), text(fields, "down")));
            down.setPosition(actor.getX(), actor.getY());
            actor.addChild(down);
         }

         // For example, layer 2 on an empty list adds layers 0, 1 and 2, and unused ones stay
         // empty; a negative layer makes the get below throw.
         int layer = (int)number(fields, "layer", 0);
         while(this.layers.size() <= layer) {
            this.layers.add(new ArrayList<UiActor>());
         }

         this.layers.get(layer).add(actor);
      }
   }

   private static String text(Map fields, String key) {
      return fields.get(key).toString();
   }

   private static float number(Map fields, String key, float otherwise) {
      // json-simple numbers arrive as Long or Double, so 120 reads as "120" and becomes 120.0, and
      // 12.5 stays 12.5.
      return fields.containsKey(key) ? Float.parseFloat(text(fields, key)) : otherwise;
   }

   public final void setListener(ClickListener listener) {
      this.listener = listener;
   }

   public final void render(float delta) {
      // Actors act before they are drawn, so each frame shows the positions reached in this same
      // update.
      this.update(delta);
      this.beginFrame();
      this.endFrame();
   }

   // Runs the tweens started on getAction() and lets every actor act.
   public final void update(float delta) {
      this.elapsed = delta;
      this.action.a(delta);
      for(ArrayList<UiActor> layer : this.layers) {
         for(UiActor actor : layer) {
            actor.act(delta);
         }
      }
   }

   // Begins the batch and draws every layer; endFrame ends the batch.
   public final void beginFrame() {
      this.batch.a(this.camera.f);
      this.batch.b();
      for(int i = 0; i < this.layers.size(); ++i) {
         this.drawLayer(this.batch, i);
      }
   }

   public final void endFrame() {
      this.batch.c();
   }

   public final float getElapsed() {
      return this.elapsed;
   }

   public final void drawLayer(u_2 target, int layer) {
      for(UiActor actor : this.getActors(layer)) {
         actor.draw(target);
      }
   }

   public final ArrayList<UiActor> getActors(int layer) {
      // Layers past the end give a fresh empty list that is not stored, so adding to it has no
      // effect.
      return layer < this.layers.size() ? this.layers.get(layer) : new ArrayList<UiActor>();
   }

   public final UiActor findActor(String name) {
      for(ArrayList<UiActor> layer : this.layers) {
         for(UiActor actor : layer) {
            // The first match in layer order wins, so with duplicate names the one on the lowest
            // layer is returned.
            if(actor.getName().equals(name)) {
               return actor;
            }
         }
      }

      return null;
   }

   public final a.a.k getAction() {
      return this.action;
   }

   public final u_2 getBatch() {
      return this.batch;
   }

   public final void unload() {
      this.layers.clear();
      // Afterwards findActor returns null and every layer reads as empty.
      this.batch.dispose();
   }

   // The topmost named actor under the screen point, or null.
   private UiActor hit(int screenX, int screenY) {
      Vector3 point = new Vector3();
      point.set(screenX, screenY, 0.0F);
      this.camera.a(point);
      // Searching layers and actors from last to first finds the actor drawn on top before those
      // beneath it.
      for(int i = this.layers.size() - 1; i >= 0; --i) {
         ArrayList<UiActor> layer = this.layers.get(i);
         for(int j = layer.size() - 1; j >= 0; --j) {
            UiActor actor = layer.get(j);
            // Only named actors can be hit, and the screen point has already been passed through
            // the camera's a method.
            if(actor.getName().length() > 0 && SpriteUtils.containsPoint(point, actor.getBounds())) {
               return actor;
            }
         }
      }

      return null;
   }

   @Override
   public final boolean touchDown(int screenX, int screenY, int pointer, int button) {
      // Any pointer replaces the remembered actor, so two fingers down at once leave only the
      // later one.
      this.touched = this.hit(screenX, screenY);
      if(this.touched != null) {
         this.touched.press();
      }

      // The event counts as handled only when a named actor was hit, so a miss is left to any
      // other input processor.
      return this.touched != null;
   }

   @Override
   public final boolean touchUp(int screenX, int screenY, int pointer, int button) {
      UiActor pressed = this.touched;
      this.touched = null;
      if(pressed == null) {
         return false;
      }

      // release runs before onClick, so a listener sees the actor unpressed and may press it
      // again, as OptionsScreen does for a switch that is off.
      pressed.release();
      if(pressed == this.hit(screenX, screenY) && this.listener != null) {
         this.listener.onClick(pressed);
      }

      // The touch is still reported as handled when the release lands off the actor, even though
      // no click is sent.
      return true;
   }
}
