/*
 * Subclasses call queue while setting up and get inside load(); d() runs load, which is where the
 * loaded objects are fetched and kept.
 */
package com.game.ui;

/**
 * Base of AtlasManager and SoundManager: queues files on the engine's asset manager, which the
 * splash screen steps; d() then builds the lookup maps through load().
 */
public abstract class ResourceLoader extends com.badlogic.gdx.a.f implements Loadable {
   protected final void queue(String path, Class type) {
      this.a(path, type);
   }

   protected final Object get(String path, Class type) {
      return this.b(path, type);
   }

   public abstract void load();

   @Override
   public final void d() {
      this.load();
   }
}
