/*
 * ProgressBar.setMode ignores its argument, so this constant only names the single behaviour.
 */
package com.game.ui;

/**
 * How a ProgressBar's fill follows its value: ANIMATION glides toward it.
 */
public enum ProgressMode {
    ANIMATION
}
