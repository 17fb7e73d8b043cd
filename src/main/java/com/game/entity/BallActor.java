/*
 * Runs one rail's chain as a list of balls kept tail first, each holding a distance along the
 * LevelMap. During play update spawns, rolls and closes gaps; at game over it runs the chain into
 * the hole. It then passes the head to the rail and the frame's points to BallData. EntityManager
 * drives shots into it through hitTest, insert and remove, which all work by list index with the
 * head last. Only the first actor in the manager updates and draws the shared Hud.
 */
package com.game.entity;

import java.util.ArrayList;
import java.util.Random;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.u_2;
import com.game.actor.Frog;
import com.game.core.SpeedConfig;
import com.game.data.PlayerData;
import com.game.effects.EffectsHandler;
import com.game.entity.BallData.Ball;
import com.game.hud.Hud;
import com.game.rail.LevelMap;
import com.game.rail.ShotConfig;

/**
 * The chain on one rail. Balls come in at the rail's start until the ShotConfig limit is spawned;
 * the group touching the start rolls forward and pushes whatever it touches. A shot that hits is
 * inserted; three or more touching balls of one colour go and score. A gap whose two ends match
 * closes backward, and a match where it closes is a combo (more points and a star). A ball that
 * reaches the hole ends the game.
 */
public final class BallActor {
	/** Ball diameter: touching balls lie this far apart along the rail. */
	public static final float SIZE = 24;
	/**
	 * One unit of slack, so balls set exactly SIZE apart still count as touching.
	 */
	private static final float TOUCH = SIZE + 1;
	/** How fast a gap with matching ends closes, and the chain runs into the hole at game over. */
	private static final float PULL_SPEED = 240, END_SPEED = 600;
	/** The chain comes in this many times faster while its head is within RUSH_PART of the rail. */
	private static final float RUSH = 6, RUSH_PART = 0.3f;
	final LevelMap rail;
	private final Frog frog;
	private final EffectsHandler effects;
	final Hud hud;
	private final EntityManager entities;
	private final ShotConfig config;
	private final Sprite star;
	private final BallData data;
	private final ArrayList<Ball> balls;
	private final Random random = new Random();
	/** Roll speed in world units per second. */
	private final float speed;
	private OverHandler listener;

	public BallActor(LevelMap rail, Frog frog, EffectsHandler effects, Hud hud, EntityManager entities,
			ShotConfig config, Sprite star) {
		this.rail = rail;
		this.frog = frog;
		this.effects = effects;
		this.hud = hud;
		this.entities = entities;
		this.config = config;
		this.star = star;
		data = new BallData(config.getLimit() * BallData.BALL_POINTS);
		balls = data.balls;
		// Example: rail speed 13 at speedLevel 4 and speedFactor 1/26 gives 13 * 4 / 26 * 10 = 20
		// units a second.
		speed = config.getSpeed() * SpeedConfig.speedLevel * SpeedConfig.speedFactor * 10;
	}

	/** Told (prepare) when this chain ends the game. */
	public final void setListener(OverHandler listener) {
		this.listener = listener;
	}

	public final BallData getData() {
		return data;
	}

	public final void update(float delta) {
		int state = entities.getState();
		float length = rail.getLength();
		if (state == BallData.PlayState) {
			roll(delta * entities.getRollFactor());
			closeGaps(delta);
			if (!balls.isEmpty() && head() >= length) {
				entities.setState(BallData.GameOverState);
				if (listener != null) {
					listener.prepare();
				}
			}
		} else if (state == BallData.GameOverState) {
			for (Ball b : balls) {
				b.pos += END_SPEED * delta;
			}
			// The head is the last element, so balls leave from the end of the list as they pass
			// the hole.
			while (!balls.isEmpty() && head() > length) {
				balls.remove(balls.size() - 1);
			}
		}
		rail.setHead(balls.isEmpty() ? 0 : head());
		// points gets whatever remove added since the previous update, including removals
		// EntityManager made in between.
		data.points = data.pending;
		data.pending = 0;
		if (isFirst()) {
			hud.update(delta);
		}
	}

	private float head() {
		return balls.get(balls.size() - 1).pos;
	}

	private boolean isFirst() {
		return hud != null && !entities.getEntities().isEmpty() && entities.getEntities().get(0) == this;
	}

	/** Spawns at the start, then rolls the group touching the start for time seconds (less than 0: back). */
	private void roll(float time) {
		// A ball goes in behind the tail only once the tail has reached distance 0, so at most one
		// ball waits off the rail; the first one starts at -SIZE.
		while (data.spawned < config.getLimit() && (balls.isEmpty() || balls.get(0).pos >= 0)) {
			int colour = random.nextInt(BallData.colours());
			if (!balls.isEmpty() && random.nextInt(3) == 0) {
				colour = balls.get(0).colour;
			}
			balls.add(0, new Ball(balls.isEmpty() ? -SIZE : balls.get(0).pos - SIZE, colour));
			data.spawned++;
		}
		if (balls.isEmpty()) {
			return;
		}
		float step = speed * time;
		// The threshold is divided by the rail count: with two rails a chain rushes only while its
		// head is within 15% of the length.
		if (time > 0 && head() < rail.getLength() * RUSH_PART / rail.getTotalSize()) {
			step *= RUSH;
		}
		// backward no further than the start
		step = Math.max(step, -SIZE - balls.get(0).pos);
		// With the tail at 10, a backward step of -50 has just been cut to -34, leaving the tail
		// at -SIZE. Only the group touching the tail is driven; push moves the balls it runs into,
		// and balls beyond a gap stay put.
		int end = groupEnd(0);
		for (int i = 0; i <= end; i++) {
			balls.get(i).pos += step;
		}
		push(end);
	}

	/** The last ball of the touching group that ball i is in. */
	private int groupEnd(int i) {
		while (i + 1 < balls.size() && balls.get(i + 1).pos - balls.get(i).pos <= TOUCH) {
			i++;
		}
		return i;
	}

	/** From ball i on, moves each ball that overlaps the one behind it forward to touch it. */
	private void push(int i) {
		for (; i + 1 < balls.size(); i++) {
			Ball a = balls.get(i), b = balls.get(i + 1);
			if (b.pos - a.pos >= SIZE) {
				break;
			}
			b.pos = a.pos + SIZE;
		}
	}

	/** Pulls back each group whose first ball matches the ball across the gap behind it. */
	private void closeGaps(float delta) {
		for (int i = 0; i + 1 < balls.size(); i++) {
			Ball a = balls.get(i), b = balls.get(i + 1);
			float gap = b.pos - a.pos;
			if (gap > TOUCH && a.colour == b.colour) {
				// It never pulls past touching: at delta 0.1 a 100-unit gap shrinks by 24, while a
				// 30-unit gap shrinks by 6 to exactly SIZE.
				float back = Math.min(PULL_SPEED * delta, gap - SIZE);
				int end = groupEnd(i + 1);
				for (int j = i + 1; j <= end; j++) {
					balls.get(j).pos -= back;
				}
				// A match made by the closing gap is a combo; returning afterwards is needed
				// because the removal shifts the indexes this loop is using.
				if (b.pos - a.pos <= TOUCH && match(i, true)) {
					return;
				}
			}
		}
	}

	/** Removes the run of ball k's colour through k if it holds three or more touching balls. */
	private boolean match(int k, boolean combo) {
		int colour = balls.get(k).colour, from = k, to = k;
		while (from > 0 && balls.get(from - 1).colour == colour
				&& balls.get(from).pos - balls.get(from - 1).pos <= TOUCH) {
			from--;
		}
		while (to + 1 < balls.size() && balls.get(to + 1).colour == colour
				&& balls.get(to + 1).pos - balls.get(to).pos <= TOUCH) {
			to++;
		}
		if (to - from < 2) {
			return false;
		}
		if (combo) {
			data.combo++;
			PlayerData.addStar();
			float[] p = rail.getPosition(balls.get(k).pos);
			effects.add(star, p[0], p[1], 445, 170, 0.8f);
		}
		// Each ball is worth BALL_POINTS times one more than the combo count: a first combo of
		// three gives 3 * 20 = 60, while a run made by a shot (combo reset to 0) gives 10 a ball.
		remove(from, to, BallData.BALL_POINTS * (1 + data.combo));
		return true;
	}

	/** Removes balls from..to, scoring each. */
	final void remove(int from, int to, int each) {
		// Removing from the highest index down keeps the lower indexes valid.
		for (int i = to; i >= from; i--) {
			float[] p = rail.getPosition(balls.remove(i).pos);
			effects.add(frog.getSprite("pop"), p[0], p[1], p[0], p[1], 0.3f);
		}
		int points = each * (to - from + 1);
		data.pending += points;
		PlayerData.addScore(points);
		// A removal that leaves the rail finished counts a life.
		if (finished()) {
			PlayerData.addLife();
		}
	}

	/** Inserts a shot of that colour (any colour: the hit ball's) next to ball idx, on its side. */
	final void insert(int idx, int colour, float x, float y) {
		Ball hit = balls.get(idx);
		float[] ahead = rail.getPosition(hit.pos + SIZE / 2), behind = rail.getPosition(hit.pos - SIZE / 2);
		boolean front = dist2(ahead, x, y) < dist2(behind, x, y);
		int k = front ? idx + 1 : idx;
		// Behind the hit ball, the new ball takes the hit ball's distance, and push(k) moves the
		// hit ball and everything it then overlaps forward.
		balls.add(k, new Ball(front ? hit.pos + SIZE : hit.pos, colour == Frog.UNIVERSAL ? hit.colour : colour));
		push(k);
		data.combo = 0;
		match(k, false);
	}

	/** The ball in view that a point within a ball's size of it touches, nearest first, or -1. */
	final int hitTest(float x, float y) {
		int best = -1;
		// Squared distances: only a point closer than SIZE (24) to a ball's centre can hit it.
		float bestDist = SIZE * SIZE;
		for (int i = 0; i < balls.size(); i++) {
			if (inView(balls.get(i))) {
				float d = dist2(rail.getPosition(balls.get(i).pos), x, y);
				if (d < bestDist) {
					best = i;
					bestDist = d;
				}
			}
		}
		return best;
	}

	final boolean inView(Ball b) {
		return b.pos >= 0 && b.pos <= rail.getLength();
	}

	static float dist2(float[] p, float x, float y) {
		return (p[0] - x) * (p[0] - x) + (p[1] - y) * (p[1] - y);
	}

	/** Spawned its limit and empty. */
	final boolean finished() {
		return data.spawned >= config.getLimit() && balls.isEmpty();
	}

	/** Balls on a z 1 stretch go in layer 1 (under the stage's layer 1), the others in layer 2. */
	public final void draw(u_2 batch, int layer, int depth, float delta) {
		if (depth == 0) {
			for (Ball b : balls) {
				float[] p = rail.getPosition(b.pos);
				Sprite sprite = frog.ballSprite(b.colour);
				// p[2] is the rail's z at the ball: 1 or more goes in layer 1, anything lower in
				// layer 2; balls off the rail are skipped.
				if (inView(b) && (p[2] >= 1 ? 1 : 2) == layer && sprite != null) {
					batch.draw(sprite, p[0] - SIZE / 2, p[1] - SIZE / 2, SIZE, SIZE, 0);
				}
			}
		} else if (depth == 5 && layer == 2 && isFirst()) {
			hud.draw(batch);
		}
	}

	public final void reset() {
		balls.clear();
		data.spawned = data.points = data.pending = data.combo = 0;
	}

	public final void release() {
		reset();
		listener = null;
	}
}
