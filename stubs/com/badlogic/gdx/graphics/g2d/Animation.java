// Stand-in for the engine: frames shown for a fixed time each.
package com.badlogic.gdx.graphics.g2d;

public class Animation {
   /**
    * Frames and duration are ignored here.
    */
   public Animation(float frameDuration, Sprite[] frames) {
   }
}
