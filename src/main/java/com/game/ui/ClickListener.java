/*
 * ScreenUi calls onClick only when a release lands on the same named actor that was pressed.
 */
package com.game.ui;

/**
 * Told which named actor of a ScreenUi was touched and released.
 */
public interface ClickListener {
   void onClick(UiActor actor);
}
