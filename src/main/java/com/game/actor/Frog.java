/*
 * Plays the shooter. update glides it between its home spot and its target and keeps both loaded
 * colours among those still in view. aimAt and fire turn it and launch shots through the
 * EntityManager, and draw paints it with the shots and the aim dots. The EntityManager must be set
 * before update, rearm, reset or fire, since they call it unchecked; setEntities also hands this
 * frog to the manager so its events can reach it. Sprites are looked up once per name and cached
 * until a new atlas is set.
 */
package com.game.actor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import com.badlogic.gdx.graphics.a_2;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.u_2;
import com.badlogic.gdx.math.Vector3;
import com.game.effects.EffectsHandler;
import com.game.entity.BallData;
import com.game.entity.EntityManager;
import com.game.ui.AtlasManager;

/**
 * The shooter. It stands at its spot, glides to its target (on a lotus it drifts back and forth
 * between the two), turns toward the touch, and fires its ball along its aim; the next ball waits
 * on its back. Ball colours come from those on the rails. Its sprites are in the effect atlas
 * ("effort"): frog, lotus, ball0..ball5, ballx (any colour), light, dot, pop, arrow, bomb.
 */
public final class Frog {
	/** The colour of a ball that matches any colour. */
	public static final int UNIVERSAL = -1;
	/** Touch radius, glide speed, and how far from the centre balls leave. */
	private static final float RADIUS = 32, GLIDE = 60, MOUTH = 30;
	/**
	 * x, y is where it stands now, homeX, homeY is where reset returns it, and angle starts at 90,
	 * straight up.
	 */
	private float x, y, homeX, homeY, targetX, targetY, angle = 90;
	/**
	 * back means it is heading home rather than to the target; aiming keeps the aim dots shown
	 * from aimAt until cancelAim or reset.
	 */
	private boolean lotus, back, aiming;
	/**
	 * current is the ball in the mouth and may be UNIVERSAL; next is the one on the back.
	 */
	private int current, next;
	private a_2 camera;
	private AtlasManager atlas;
	private EntityManager entities;
	private EffectsHandler effects;
	private final HashMap<String, Sprite> sprites = new HashMap<String, Sprite>();
	private final Random random = new Random();

	public final void setLotus() {
		lotus = true;
	}

	public final void setPosition(float x, float y) {
		this.x = homeX = x;
		this.y = homeY = y;
	}

	public final void setTarget(float x, float y) {
		targetX = x;
		targetY = y;
	}

	public final void setTargetX(float x) {
		targetX = x;
	}

	public final void setCamera(a_2 camera) {
		this.camera = camera;
	}

	public final void setAtlas(AtlasManager atlas) {
		this.atlas = atlas;
		sprites.clear();
	}

	public final void setEntities(EntityManager entities) {
		this.entities = entities;
		entities.setFrog(this);
	}

	public final void setEffects(EffectsHandler effects) {
		this.effects = effects;
	}

	public final float getX() {
		return x;
	}

	public final float getY() {
		return y;
	}

	/** The aim in degrees, 0 to the right, 90 up. */
	public final float getAngle() {
		return angle;
	}

	public final void update(float delta) {
		float toX = back ? homeX : targetX, toY = back ? homeY : targetY;
		float dx = toX - x, dy = toY - y, d = (float) Math.hypot(dx, dy), step = GLIDE * delta;
		// It moves at most GLIDE * delta toward the goal and snaps onto it once within that step:
		// with delta 0.5 the step is 30, so a goal 20 away is reached this frame. On arrival back
		// flips only when lotus is set, so a lotus frog shuttles between target and home and any
		// other frog stays at its target.
		if (d <= step) {
			x = toX;
			y = toY;
			back = lotus != back;
		} else {
			x += dx / d * step;
			y += dy / d * step;
		}
		// a colour gone from the rails is swapped for one still there
		ArrayList<Integer> colours = entities.presentColours();
		if (!colours.isEmpty()) {
			// A UNIVERSAL current is kept because it matches anything; with no ball in view
			// nothing changes, so the loaded balls stay as they are.
			if (current != UNIVERSAL && !colours.contains(current)) {
				current = pick();
			}
			if (!colours.contains(next)) {
				next = pick();
			}
		}
	}

	private int pick() {
		ArrayList<Integer> colours = entities.presentColours();
		// With no ball in view it draws from every colour BallData allows, for example 0 to 3 when
		// there are four.
		return colours.isEmpty() ? random.nextInt(BallData.colours()) : colours.get(random.nextInt(colours.size()));
	}

	public final void reset() {
		x = homeX;
		y = homeY;
		back = aiming = false;
		angle = 90;
		rearm();
	}

	/** Loads a fresh ball and a fresh next one. */
	public final void rearm() {
		current = pick();
		next = pick();
	}

	public final void aimAt(Vector3 touch) {
		// atan2 gives -180 to 180 degrees: a touch at (x + 10, y + 10) gives 45.
		angle = (float) Math.toDegrees(Math.atan2(touch.y - y, touch.x - x));
		aiming = true;
	}

	public final boolean isInside(float px, float py) {
		return Math.hypot(px - x, py - y) <= RADIUS;
	}

	public final void fire() {
		if (entities.getState() == BallData.PlayState) {
			// The shot leaves MOUTH units out along the aim, then next moves up and a new next is
			// drawn from the colours in view.
			entities.addShot(mouthX(), mouthY(), angle, current, 0);
			current = next;
			next = pick();
		}
	}

	/** A light ball, clearing up to amount balls it hits, leaves along the aim. */
	public final void fireLight(int amount) {
		// Unlike fire, it ignores the game state and keeps both loaded balls.
		entities.addShot(mouthX(), mouthY(), angle, current, amount);
	}

	public final void cancelAim() {
		aiming = false;
	}

	public final void setUniversal() {
		current = UNIVERSAL;
	}

	private float mouthX() {
		// At the starting angle of 90 the mouth is straight above the centre, at (x, y + 30).
		return x + (float) Math.cos(Math.toRadians(angle)) * MOUTH;
	}

	private float mouthY() {
		return y + (float) Math.sin(Math.toRadians(angle)) * MOUTH;
	}

	/** A sprite of the effect atlas, or null without one. */
	public final Sprite getSprite(String name) {
		if (atlas != null && !sprites.containsKey(name)) {
			// The lookup result is stored even when it is null, so each name is looked up once per
			// atlas; without an atlas an uncached name gives null.
			sprites.put(name, atlas.findRegion("effort", name));
		}
		return sprites.get(name);
	}

	public final Sprite ballSprite(int colour) {
		return getSprite(colour == UNIVERSAL ? "ballx" : "ball" + colour);
	}

	/** Draws on the top batch: lotus, frog, its balls, the shots, the aim line and the effects. */
	public final void draw(u_2[] batches, float delta) {
		u_2 batch = batches[batches.length - 1];
		if (camera != null) {
			batch.a(camera.f);
		}
		batch.b();
		if (lotus) {
			draw(batch, getSprite("lotus"), x, y, 72, 0);
		}
		// The sprite turns by angle - 90, so at the starting aim it is drawn unturned.
		draw(batch, getSprite("frog"), x, y, 56, angle - 90);
		draw(batch, ballSprite(current), mouthX(), mouthY(), 24, 0);
		double r = Math.toRadians(angle);
		// The next ball sits 14 units behind the centre, opposite the aim, at half the mouth
		// ball's size.
		draw(batch, ballSprite(next), x - (float) Math.cos(r) * 14, y - (float) Math.sin(r) * 14, 12, 0);
		for (float[] shot : entities.getShots()) {
			draw(batch, shot[5] > 0 ? getSprite("light") : ballSprite((int) shot[4]), shot[0], shot[1], 24, 0);
		}
		if (aiming || entities.isAimShown()) {
			// Twelve dots, from 60 to 390 units out along the aim.
			for (int k = 2; k < 14; k++) {
				draw(batch, getSprite("dot"), x + (float) Math.cos(r) * 30 * k, y + (float) Math.sin(r) * 30 * k, 6, 0);
			}
		}
		if (effects != null) {
			effects.draw(batch, delta);
		}
		batch.c();
	}

	private static void draw(u_2 batch, Sprite sprite, float cx, float cy, float size, float rotation) {
		if (sprite != null) {
			batch.draw(sprite, cx - size / 2, cy - size / 2, size, size, rotation);
		}
	}
}
