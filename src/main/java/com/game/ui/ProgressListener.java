/*
 * ProgressBar.act calls onComplete on the frame its countdown reaches zero, and not again until
 * animateTo restarts it.
 */
package com.game.ui;

/**
 * Told once when a timer ProgressBar has counted its time down.
 */
public interface ProgressListener {
    public void onComplete();
}
