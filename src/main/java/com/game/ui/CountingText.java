/*
 * Keeps one int and renders it after a fixed prefix; countTo is meant to be called repeatedly, for
 * instance once per frame, until getValue reaches the target.
 */
package com.game.ui;

/**
 * The number a NumberDisplay shows. Animated, each countTo call steps the shown value a tenth of
 * the way (at least 1) toward the target; otherwise it jumps there.
 */
public final class CountingText {
   private final String prefix;
   private int value;
   private boolean animated;

   public CountingText(String prefix) {
      this.prefix = prefix;
   }

   public final void setAnimated(boolean animated) {
      this.animated = animated;
   }

   public final void setValue(int value) {
      this.value = value;
   }

   public final void countTo(int target) {
      // A target at or below the current value is taken at once, so counting down never animates.
      if(!this.animated || this.value >= target) {
         this.value = target;
      } else {
         // For example, from 0 toward 95 the steps are 9, then 8, then 7, shrinking to 1 near the
         // end so the target is always reached.
         this.value += Math.max(1, (target - this.value) / 10);
      }
   }

   public final int getValue() {
      return this.value;
   }

   public final String getText() {
      return this.prefix + this.value;
   }

   public final void reset() {
      this.value = 0;
   }
}
