package com.game.ui;

/**
 * How a ProgressBar's fill follows its value: ANIMATION glides toward it, STATIC jumps.
 */
public enum ProgressMode {
    ANIMATION,
    STATIC
}
