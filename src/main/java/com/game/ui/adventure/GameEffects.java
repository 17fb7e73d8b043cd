/*
 * Two parallel lists hold each effect's sprite and its move record, so they must always change
 * together. add appends to both, start empties both, and draw advances time, draws each effect and
 * drops those whose time is up. Effects age only while draw is being called, so a screen that
 * stops drawing freezes them.
 */
package com.game.ui.adventure;

import java.util.ArrayList;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.u_2;
import com.game.effects.EffectsHandler;

/**
 * The play screen's effects (balls popping, stars flying to the score, bombs, arrows): each is a
 * sprite shown for its time, gliding from where it starts to where it goes.
 */
public final class GameEffects implements EffectsHandler {
    private final ArrayList<Sprite> sprites = new ArrayList<Sprite>();
    /** x, y, toX, toY, time shown, time to show */
    private final ArrayList<float[]> moves = new ArrayList<float[]>();

    @Override
    public void start() {
        sprites.clear();
        moves.clear();
    }

    @Override
    public void add(Sprite sprite, float x, float y, float toX, float toY, float time) {
        if (sprite != null) {
            sprites.add(sprite);
            // Time shown starts at 0; a time to show of 0 or less is dropped on the next draw
            // without ever appearing.
            moves.add(new float[] {x, y, toX, toY, 0, time});
        }
    }

    @Override
    public void draw(u_2 batch, float delta) {
        // Walking backwards lets removals happen without skipping entries, and it draws the newest
        // effect first so older ones end up on top.
        for (int i = sprites.size() - 1; i >= 0; i--) {
            float[] m = moves.get(i);
            m[4] += delta;
            // Time is added before this check, so the frame in which an effect's time runs out
            // draws nothing for it.
            if (m[4] >= m[5]) {
                sprites.remove(i);
                moves.remove(i);
                continue;
            }
            // For example, moving from (0,0) to (100,200) over 0.5 seconds puts its centre at
            // (50,100) after 0.25 seconds.
            float t = m[4] / m[5];
            Sprite s = sprites.get(i);
            float w = s.getRegionWidth(), h = s.getRegionHeight();
            // Half the region size is taken off so the path is followed by the sprite's centre.
            batch.draw(s, m[0] + (m[2] - m[0]) * t - w / 2, m[1] + (m[3] - m[1]) * t - h / 2, w, h, 0);
        }
    }
}
