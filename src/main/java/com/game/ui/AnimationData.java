/*
 * Holds the frame sprites and frame duration parsed from an Animation or Animation2 manifest line,
 * plus the AtlasManager that built it.
 */
package com.game.ui;

import com.badlogic.gdx.graphics.g2d.Sprite;

final class AnimationData {
   Sprite[] frames;
   final AtlasManager owner;
   float frameDuration;

   AnimationData(AtlasManager owner) {
      this.owner = owner;
      this.frameDuration = 0.0F;
   }
}
