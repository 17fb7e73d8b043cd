/*
 * Implementations receive a single int; what each code means is up to whoever calls onResult.
 */
package com.game.ui;

/**
 * Called back with a result code once something has finished.
 */
public interface IntCallback {
    public void onResult(int code);
}
