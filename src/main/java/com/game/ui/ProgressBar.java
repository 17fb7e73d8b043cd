/*
 * Draws a frame sprite and a fill sprite along a turned axis, with the fill covering shown divided
 * by total. Score mode raises value through setFrameScore, and timer mode lowers it in act. In
 * both modes act eases shown toward value, so draw always shows a smoothed fill. act must run
 * every frame for either the fill or the timer to move, and the two number displays are written
 * only in timer mode.
 */
package com.game.ui;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.u_2;

/**
 * The play screen's bar. Score mode (no time displays): it fills as the frame scores add up toward
 * the total set with setValue. Timer mode (with the minutes and seconds displays): animateTo sets
 * the seconds, start() sets them counting down, and the listener is told once when they are gone.
 */
public final class ProgressBar {
    /** The frame sticks out this far around the fill. */
    private static final float MARGIN = 4;
    private final Sprite back, front;
    private final NumberDisplay minutes, seconds;
    private ProgressListener listener;
    /**
     * rotation is in degrees; the other fields are world units that setBounds copies from int
     * arguments.
     */
    private float rotation, x, y, padX, padY, length, thickness;
    /** Score mode: the total and the score reached; timer mode: the seconds given and left. */
    private float total, value, shown;
    /**
     * running is set by start(); finished stops the countdown after it reaches zero, until
     * animateTo clears both.
     */
    private boolean running, finished;

    public ProgressBar(Sprite back, Sprite front) {
        this(back, front, null, null);
    }

    public ProgressBar(Sprite back, Sprite front, NumberDisplay minutes, NumberDisplay seconds) {
        this.back = back;
        this.front = front;
        this.minutes = minutes;
        this.seconds = seconds;
    }

    public void setListener(ProgressListener listener) {
        this.listener = listener;
    }

    /** Turns the bar about its centre; 0 fills from left to right, -90 from top to bottom. */
    public void setRotation(int degrees) {
        this.rotation = degrees;
    }

    /** The fill lies at (x + padX, y + padY), length by thickness before the rotation. */
    public void setBounds(int x, int y, int padX, int padY, int length, int thickness) {
        this.x = x;
        this.y = y;
        this.padX = padX;
        this.padY = padY;
        this.length = length;
        this.thickness = thickness;
    }

    /** ANIMATION, the only mode, is how act() moves the fill. */
    public void setMode(ProgressMode mode) {
    }

    /** Score mode: the total to fill toward, starting empty. */
    public void setValue(int total) {
        this.total = total;
        // shown is zeroed too, so the fill empties at once instead of easing down from the last
        // total.
        value = shown = 0;
    }

    /** Timer mode: the seconds to count down, full at first and stopped until start(). */
    public void animateTo(int seconds) {
        // shown starts equal to total, so the bar begins full with no easing in.
        total = value = shown = seconds;
        running = finished = false;
        showTime();
    }

    public void start() {
        running = true;
    }

    public void setFrameScore(int points) {
        if (minutes == null) {
            // Timer mode is recognised by a minutes display being present, so scores are ignored
            // there; the cap means total 100, value 95 and 10 points give 100.
            value = Math.min(total, value + points);
        }
    }

    public void act(float delta) {
        if (running && !finished) {
            // Clamping at 0 makes the equality check below exact once the time has run out.
            value = Math.max(0, value - delta);
            showTime();
            if (value == 0) {
                // finished is set before the listener runs, so later act calls neither count down
                // nor notify again until animateTo.
                finished = true;
                if (listener != null) {
                    listener.onComplete();
                }
            }
        }
        // shown closes min(1, 5 times delta) of the gap each frame: at delta 0.016 that is 8
        // percent, and any frame of 0.2 seconds or more snaps it straight to value.
        shown += (value - shown) * Math.min(1, delta * 5);
    }

    private void showTime() {
        if (minutes != null) {
            // Rounding up means 75.4 seconds left reads as 76, so the displays show 1 and 16, and
            // they reach 0 only when value is exactly 0.
            int left = (int) Math.ceil(value);
            minutes.setValueAnimated(left / 60, false);
            seconds.setValueAnimated(left % 60, false);
        }
    }

    public void draw(u_2 batch) {
        double r = Math.toRadians(rotation);
        // A unit vector along the bar: at rotation -90, dx is 0 and dy is -1, so the bar starts at
        // the top and fills downward.
        float dx = (float) Math.cos(r), dy = (float) Math.sin(r);
        // The centre of the unturned fill rectangle, which both sprites share.
        float cx = x + padX + length / 2, cy = y + padY + thickness / 2;
        // The frame is always drawn whole, reaching MARGIN further than the fill on every side.
        bar(batch, back, cx, cy, dx, dy, length + 2 * MARGIN, thickness + 2 * MARGIN, 1);
        // A total of 0 draws no fill rather than dividing by zero.
        bar(batch, front, cx, cy, dx, dy, length, thickness, total > 0 ? shown / total : 0);
        if (minutes != null) {
            // the time reads past the bar's far end: minutes, then the colon and the seconds
            float endX = cx + dx * (length / 2 + 10) - 8, endY = cy + dy * (length / 2 + 10);
            minutes.setPosition(endX, endY);
            seconds.setPosition(endX, endY - 34);
            minutes.draw(batch);
            seconds.draw(batch);
        }
    }

    /** Draws the first part f of a bar centred on (cx, cy) whose length runs along (dx, dy). */
    private static void bar(u_2 batch, Sprite region, float cx, float cy, float dx, float dy, float len,
            float thick, float f) {
        // A missing sprite or an empty share draws nothing.
        if (region == null || f <= 0) {
            return;
        }
        // sx, sy is the bar's starting end, and ex, ey lies f of the length along the direction;
        // at rotation 0 with cx 100, len 200 and f 0.5, sx is 0 and ex is 100.
        float sx = cx - dx * len / 2, sy = cy - dy * len / 2;
        float ex = sx + dx * len * f, ey = sy + dy * len * f;
        // The thickness goes across the axis: at rotation 0, halfW is 0 and halfH is half the
        // thickness, and the drawn rectangle always stays upright rather than turning.
        float halfW = Math.abs(dy) * thick / 2, halfH = Math.abs(dx) * thick / 2;
        // Taking the minimum corner and the absolute size keeps the width and height positive when
        // the bar runs toward negative x or y.
        batch.draw(region, Math.min(sx, ex) - halfW, Math.min(sy, ey) - halfH,
                Math.abs(ex - sx) + 2 * halfW, Math.abs(ey - sy) + 2 * halfH, 0);
    }
}
