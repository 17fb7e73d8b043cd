/*
 * One shared instance holds the state behind static methods. update subtracts time only after
 * isExpired has started the delay, so GameScreen must keep calling update every frame for the
 * answer ever to turn true. reset and start stop the delay ahead of the next play.
 */
package com.game.ui;

import com.badlogic.gdx.graphics.g2d.u_2;

/**
 * The short delay between the end of play and its overlay. GameScreen asks isExpired() only once
 * play has ended: the first ask starts the delay, and it answers true once the delay has run.
 */
public final class StageTimer {
    /** Seconds the last moves of play stay in view before the overlay comes. */
    static final float DELAY = 1.5f;
    private static final StageTimer instance = new StageTimer();
    private boolean counting;
    private float left;

    public static StageTimer getInstance() {
        return instance;
    }

    /** A new play: no delay is running. */
    public void start() {
        // left is not cleared here; the next first call to isExpired sets it again.
        counting = false;
    }

    public static void reset() {
        instance.start();
    }

    public static void update(float delta) {
        if (instance.counting) {
            instance.left -= delta;
        }
    }

    /**
     * The first call sets left to 1.5 and returns false; once updates totalling 1.5 seconds have
     * passed it returns true and keeps doing so until reset.
     */
    public static boolean isExpired() {
        if (!instance.counting) {
            instance.counting = true;
            instance.left = DELAY;
        }
        return instance.left <= 0;
    }

    /** The delay has no picture of its own: the field goes on showing the chains' last moves. */
    public static void draw(u_2 batch) {
    }
}
