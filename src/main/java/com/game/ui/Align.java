/*
 * Layout choices that NumberDisplay.draw tests to place the digits and the indicator sprite.
 */
package com.game.ui;

public enum Align {
   LEFT,
   LEFT_RIGHT,
   CENTER,
   TOP_BOTTOM,
   V_SHOW,
   V_SHOW_LEFT,
   V_SHOW_LEFT_RIGHT;
}
