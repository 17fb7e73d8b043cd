/*
 * Runs a level's play. update advances the HappenScheduler, counts down the event timers, flies
 * every shot into the chains, and switches to GamePassState once every chain is finished. Shots
 * are plain float arrays stepped a few units at a time and handed to BallActor.hitTest, insert and
 * remove. The HappenListener methods either start timers read by getRollFactor and isAimShown, or
 * clear balls in view through clear and a BallTest. The frog, set by Frog.setEntities, is needed
 * for the frog-based events, which do nothing without it.
 */
package com.game.entity;

import java.util.ArrayList;
import java.util.Random;

import com.game.actor.Frog;
import com.game.core.SpeedConfig;
import com.game.data.PlayerData;
import com.game.entity.BallData.Ball;
import com.game.happen.HappenListener;
import com.game.happen.HappenScheduler;

/**
 * Holds the chains, the flying shots and the game state. It runs the power-up events: it creates a
 * HappenScheduler, listens to it and updates it every frame of play. A level passes when every
 * chain has spawned its limit and is empty.
 */
public final class EntityManager implements HappenListener {
	/** The world's size, and how fast and in what steps a shot flies. */
	static final float WIDTH = 480, HEIGHT = 800, SHOT_SPEED = 800, STEP = 8;
	private final ArrayList<BallActor> entities = new ArrayList<BallActor>();
	/** x, y, direction x, direction y, colour, balls a light ball may still clear (0: a shot) */
	private final ArrayList<float[]> shots = new ArrayList<float[]>();
	private final HappenScheduler happen = new HappenScheduler();
	private final Random random = new Random();
	private int state = BallData.PlayState;
	/** Seconds each timed event has still to run. */
	private float slowTime, pauseTime, reverseTime, aimTime;
	private Frog frog;

	public EntityManager() {
		happen.setListener(this);
	}

	public final void setFrog(Frog frog) {
		this.frog = frog;
	}

	public final void reset() {
		entities.clear();
		setState(BallData.PlayState);
	}

	public final void addEntity(BallActor actor) {
		entities.add(actor);
	}

	public final ArrayList<BallActor> getEntities() {
		return entities;
	}

	public final int getState() {
		return state;
	}

	/** PlayState starts play afresh: no shots, no event running. */
	public final void setState(int state) {
		this.state = state;
		if (state == BallData.PlayState) {
			shots.clear();
			slowTime = pauseTime = reverseTime = aimTime = 0;
		}
	}

	public final void update(float delta) {
		// Outside play, shots are dropped and no timer or event advances.
		if (state != BallData.PlayState) {
			shots.clear();
			return;
		}
		happen.update(delta);
		slowTime -= delta;
		pauseTime -= delta;
		reverseTime -= delta;
		aimTime -= delta;
		// Walking backward lets a spent shot be removed without skipping the next one.
		for (int s = shots.size() - 1; s >= 0; s--) {
			if (fly(shots.get(s), SHOT_SPEED * delta)) {
				shots.remove(s);
			}
		}
		// With no chains the level never passes.
		boolean done = !entities.isEmpty();
		for (BallActor actor : entities) {
			done &= actor.finished();
		}
		if (done && state == BallData.PlayState) {
			state = BallData.GamePassState;
		}
	}

	/** Moves a shot by distance in small steps; true when it is used up or out of the world. */
	private boolean fly(float[] shot, float distance) {
		// Steps of at most STEP: at 60 frames a second a shot moves about 13.3 units, taken as 8
		// and then 5.3, so it cannot pass through a ball between two tests.
		for (; distance > 0; distance -= STEP) {
			float d = Math.min(STEP, distance);
			shot[0] += shot[2] * d;
			shot[1] += shot[3] * d;
			if (shot[0] < -BallActor.SIZE || shot[0] > WIDTH + BallActor.SIZE || shot[1] < -BallActor.SIZE
					|| shot[1] > HEIGHT + BallActor.SIZE) {
				return true;
			}
			for (BallActor actor : entities) {
				int i = actor.hitTest(shot[0], shot[1]);
				// A light shot removes each ball it touches and flies on until its count runs out;
				// a plain shot is inserted into the first chain it hits.
				if (i >= 0 && shot[5] > 0) {
					actor.remove(i, i, BallData.BALL_POINTS);
					if (--shot[5] <= 0) {
						return true;
					}
				} else if (i >= 0) {
					actor.insert(i, (int) shot[4], shot[0], shot[1]);
					return true;
				}
			}
		}
		return false;
	}

	/** A shot (light 0) or a light ball that clears up to light balls, flying at angle degrees. */
	public final void addShot(float x, float y, float angle, int colour, int light) {
		double r = Math.toRadians(angle);
		shots.add(new float[] { x, y, (float) Math.cos(r), (float) Math.sin(r), colour, light });
	}

	public final ArrayList<float[]> getShots() {
		return shots;
	}

	/** How the chains roll now: stopped, backward, slowed or at speed. */
	final float getRollFactor() {
		// When several events run at once, pause wins over reverse and reverse wins over slow.
		return pauseTime > 0 ? 0 : reverseTime > 0 ? -1 : slowTime > 0 ? 0.5f : 1;
	}

	/** True while an aim event shows the frog's aim line. */
	public final boolean isAimShown() {
		return aimTime > 0;
	}

	/** The colours of the balls in view. */
	public final ArrayList<Integer> presentColours() {
		ArrayList<Integer> colours = new ArrayList<Integer>();
		for (BallActor actor : entities) {
			for (Ball b : actor.getData().balls) {
				// Only balls in view count, each colour once, in the order found.
				if (actor.inView(b) && !colours.contains(b.colour)) {
					colours.add(b.colour);
				}
			}
		}
		return colours;
	}

	/** Removes, up to max, the balls in view that test picks, scoring each; returns how many. */
	private int clear(int max, BallTest test) {
		int count = 0;
		for (BallActor actor : entities) {
			ArrayList<Ball> balls = actor.getData().balls;
			// Each chain is scanned from its head back, and max bounds the total over all chains.
			for (int i = balls.size() - 1; i >= 0 && count < max; i--) {
				if (actor.inView(balls.get(i)) && test.picks(actor, balls.get(i))) {
					actor.remove(i, i, BallData.BALL_POINTS);
					count++;
				}
			}
		}
		// The hint counts even when nothing was removed.
		PlayerData.addHint();
		return count;
	}

	private interface BallTest {
		boolean picks(BallActor actor, Ball b);
	}

	/** A ball in view picked at random, with its actor, or null. */
	private Object[] randomBall() {
		ArrayList<Object[]> all = new ArrayList<Object[]>();
		for (BallActor actor : entities) {
			for (Ball b : actor.getData().balls) {
				if (actor.inView(b)) {
					all.add(new Object[] { actor, b });
				}
			}
		}
		// Every ball in view is equally likely, whatever its rail.
		return all.isEmpty() ? null : all.get(random.nextInt(all.size()));
	}

	private void show(String sprite, float x, float y, float toX, float toY) {
		if (SpeedConfig.effects != null && frog != null) {
			SpeedConfig.effects.add(frog.getSprite(sprite), x, y, toX, toY, 0.5f);
		}
	}

	@Override
	public void slowDown(int amount) {
		// The amount over 5 gives the seconds, so 10 runs for 2 seconds; a new event replaces the
		// time left rather than adding to it.
		slowTime = amount / 5f;
		PlayerData.addHint();
	}

	@Override
	public void pauseGame(int amount) {
		pauseTime = amount / 5f;
		PlayerData.addHint();
	}

	@Override
	public void reverseRail(int amount) {
		reverseTime = amount / 5f;
		PlayerData.addHint();
	}

	@Override
	public void aimBall(int amount) {
		aimTime = amount / 5f;
		PlayerData.addHint();
	}

	@Override
	public void universalEvent() {
		if (frog != null) {
			frog.setUniversal();
			PlayerData.addHint();
		}
	}

	/** An arrow from the frog along its aim: the balls it passes through go. */
	@Override
	public void shootArrow(int amount) {
		if (frog == null) {
			return;
		}
		final float x = frog.getX(), y = frog.getY();
		double r = Math.toRadians(frog.getAngle());
		final float dx = (float) Math.cos(r), dy = (float) Math.sin(r);
		clear(amount, new BallTest() {
			public boolean picks(BallActor actor, Ball b) {
				float[] p = actor.rail.getPosition(b.pos);
				// along is the distance ahead of the frog on the aim and across the distance to
				// either side; a ball counts when it is ahead and within SIZE / 2 + 4 = 16 of the
				// line.
				float along = (p[0] - x) * dx + (p[1] - y) * dy, across = (p[0] - x) * dy - (p[1] - y) * dx;
				return along > 0 && Math.abs(across) < BallActor.SIZE / 2 + 4;
			}
		});
		show("arrow", x, y, x + dx * 800, y + dy * 800);
	}

	/** A bomb on a ball in view: the balls within level * 2.5 of it go. */
	@Override
	public void dropBomb(int level) {
		Object[] hit = randomBall();
		if (hit == null) {
			return;
		}
		final float[] c = ((BallActor) hit[0]).rail.getPosition(((Ball) hit[1]).pos);
		// Level 10 gives radius 25, which takes in the hit ball and its touching neighbours, at
		// most 24 away in a straight line, and any other rail's balls that close.
		final float radius = level * 2.5f;
		clear(Integer.MAX_VALUE, new BallTest() {
			public boolean picks(BallActor actor, Ball b) {
				return BallActor.dist2(actor.rail.getPosition(b.pos), c[0], c[1]) <= radius * radius;
			}
		});
		show("bomb", c[0], c[1], c[0], c[1]);
	}

	/** Every ball in view of one colour (a ball in view's), up to amount, goes. */
	@Override
	public void dropLightBomb(int amount) {
		Object[] hit = randomBall();
		if (hit == null) {
			return;
		}
		// The colour comes from a random ball in view, so only colours present can be picked; no
		// effect is shown.
		final int colour = ((Ball) hit[1]).colour;
		clear(amount, new BallTest() {
			public boolean picks(BallActor actor, Ball b) {
				return b.colour == colour;
			}
		});
	}

	/** The frog shoots a light ball along its aim: it clears up to amount balls it hits. */
	@Override
	public void launchLightBall(int amount) {
		if (frog != null) {
			frog.fireLight(amount);
			PlayerData.addHint();
		}
	}
}
