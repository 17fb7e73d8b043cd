/*
 * The instance is made on the first getInstance call, and every caller then gets the same camera
 * object, so a change one screen makes is seen by all the others.
 */
package com.game.ui;

import com.badlogic.gdx.graphics.a_2;

/**
 * Shares one camera, a portrait 480 x 800 world, between every screen.
 */
public final class Services {
   private static Services instance;
   private final a_2 camera = new a_2(480.0F, 800.0F);

   public static Services getInstance() {
      if(instance == null) {
         instance = new Services();
      }

      return instance;
   }

   public final a_2 getCamera() {
      return this.camera;
   }
}
