// Stand-in for the engine: frames shown for a fixed time each.
package com.badlogic.gdx.graphics.g2d;

public class Animation {
   private final float frameDuration;
   private final Sprite[] frames;

   public Animation(float frameDuration, Sprite[] frames) {
      this.frameDuration = frameDuration;
      this.frames = frames;
   }
}
