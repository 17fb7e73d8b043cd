/*
 * Turns a list of (x, y, z) points into a rail measured by distance. The constructor samples a
 * Catmull-Rom curve into arrays of points and running lengths, and getPosition maps any distance
 * back to a point by binary search and straight interpolation. BallActor reads getLength,
 * getPosition and getTotalSize and sets the head each frame; update draws the dotted track, and
 * draw draws the start, the hole and the warning arrows.
 */
package com.game.rail;

import java.util.ArrayList;
import java.util.Vector;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.u_2;

/**
 * One rail: a smooth curve (Catmull-Rom) through its points (x, y, z), measured along its length.
 * Distance 0 is the start, where balls come in; getLength() is the end hole. z 1 or more marks a
 * stretch under the stage's layer 1 (a tunnel). It draws its track, start, hole and, while the
 * chain is near the hole, the blinking warning arrows.
 */
public final class LevelMap {
	/** Distance from the hole at which the warning starts, and between two dots of the track. */
	static final float WARN = 160, TRACK_GAP = 24;
	private final Vector<double[]> points;
	/** Samples along the curve, a few units apart, and the distance at each. */
	private final float[] xs, ys, zs, dist;
	private int totalSize = 1;
	private Sprite hole, start, warn0, warn1;
	private float clock, head;

	public LevelMap(Vector<double[]> points) {
		this.points = points;
		ArrayList<float[]> samples = new ArrayList<float[]>();
		int n = points.size();
		for (int i = 0; i + 1 < n; i++) {
			// The end segments reuse their first or last point as the outer neighbour, so the
			// curve still runs through every point.
			double[] p0 = points.get(Math.max(i - 1, 0)), p1 = points.get(i), p2 = points.get(i + 1),
					p3 = points.get(Math.min(i + 2, n - 1));
			// About one sample every 4 units of chord: a 20-unit segment gives 5 samples, at t
			// from 0 to 0.8 in steps of 0.2, and the next segment or the final point supplies t =
			// 1.
			int steps = Math.max(1, (int) (Math.hypot(p2[0] - p1[0], p2[1] - p1[1]) / 4));
			for (int k = 0; k < steps; k++) {
				double t = k / (double) steps;
				samples.add(new float[] { curve(p0[0], p1[0], p2[0], p3[0], t),
						curve(p0[1], p1[1], p2[1], p3[1], t), (float) (p1[2] + (p2[2] - p1[2]) * t) });
			}
		}
		if (n > 0) {
			double[] last = points.get(n - 1);
			// The last point closes the curve, so a rail of one point has just that sample and a
			// length of 0.
			samples.add(new float[] { (float) last[0], (float) last[1], (float) last[2] });
		}
		int m = samples.size();
		xs = new float[m];
		ys = new float[m];
		zs = new float[m];
		dist = new float[m];
		for (int i = 0; i < m; i++) {
			float[] s = samples.get(i);
			xs[i] = s[0];
			ys[i] = s[1];
			zs[i] = s[2];
			if (i > 0) {
				// dist holds the running straight-line distance between samples, with dist[0] at
				// 0.
				dist[i] = dist[i - 1] + (float) Math.hypot(xs[i] - xs[i - 1], ys[i] - ys[i - 1]);
			}
		}
	}

	private static float curve(double a, double b, double c, double d, double t) {
		// At t = 0 this gives b and at t = 1 it gives c, so each segment runs from p1 to p2.
		return (float) (0.5 * (2 * b + (c - a) * t + (2 * a - 5 * b + 4 * c - d) * t * t
				+ (3 * b - a - 3 * c + d) * t * t * t));
	}

	public final int getLength() {
		// Truncated to a whole number, so this can fall up to one unit short of the last sample.
		return dist.length == 0 ? 0 : (int) dist[dist.length - 1];
	}

	/** The point {x, y, z} at distance d along the rail (held at the ends). */
	public final float[] getPosition(float d) {
		int lo = 0, hi = dist.length - 1;
		if (hi <= 0 || d <= 0) {
			return new float[] { xs[0], ys[0], zs[0] };
		}
		if (d >= dist[hi]) {
			return new float[] { xs[hi], ys[hi], zs[hi] };
		}
		// Keeps dist[lo] <= d < dist[hi] until the two are neighbours; for d = 10 between samples
		// at 8 and 12, t is 0.5.
		while (hi - lo > 1) {
			int mid = (lo + hi) / 2;
			if (dist[mid] <= d) {
				lo = mid;
			} else {
				hi = mid;
			}
		}
		float t = (d - dist[lo]) / (dist[hi] - dist[lo]);
		return new float[] { xs[lo] + (xs[hi] - xs[lo]) * t, ys[lo] + (ys[hi] - ys[lo]) * t,
				zs[lo] + (zs[hi] - zs[lo]) * t };
	}

	public final int getPointCount() {
		return points.size();
	}

	public final float[] getPoint(int i) {
		double[] p = points.get(i);
		return new float[] { (float) p[0], (float) p[1], (float) p[2] };
	}

	/** One entry per point: the point itself. */
	public final ArrayList getLevelInfos() {
		ArrayList infos = new ArrayList();
		for (int i = 0; i < points.size(); i++) {
			infos.add(getPoint(i));
		}
		return infos;
	}

	/** The number of rails in the level. */
	public final void setTotalSize(int totalSize) {
		this.totalSize = totalSize;
	}

	public final int getTotalSize() {
		return totalSize;
	}

	/** The end hole and the start mouth (its small copies also dot the track). */
	public final void setDestinations(Sprite hole, Sprite start) {
		this.hole = hole;
		this.start = start;
	}

	public final void setWarnRegions(Sprite warn0, Sprite warn1) {
		this.warn0 = warn0;
		this.warn1 = warn1;
	}

	/** Where the chain's first ball is, so the warning shows when it nears the hole. */
	public final void setHead(float head) {
		this.head = head;
	}

	/** Draws the track under everything else. */
	public final void update(u_2 batch, float delta) {
		// The clock also times the warning blink, so this must run every frame for the arrows to
		// alternate.
		clock += delta;
		for (float d = 0; start != null && d < getLength(); d += TRACK_GAP) {
			float[] p = getPosition(d);
			batch.draw(start, p[0] - 3, p[1] - 3, 6, 6, 0);
		}
	}

	public final void draw(u_2 batch) {
		int length = getLength();
		place(batch, start, 0, 32);
		place(batch, hole, length, 40);
		// The warning shows once the head is within 160 of the hole: three arrows at 40, 80 and
		// 120 before it, switching sprite every quarter second.
		if (head > length - WARN) {
			for (int k = 1; k <= 3; k++) {
				place(batch, ((int) (clock * 4) % 2 == 0) ? warn0 : warn1, length - 40 * k, 0);
			}
		}
	}

	/** Draws a sprite centred on the rail at distance d, turned along it; size 0 keeps its own. */
	private void place(u_2 batch, Sprite sprite, float d, float size) {
		if (sprite == null) {
			return;
		}
		// The direction comes from points 2 units either side but is used only at size 0, so the
		// start and the hole are drawn unturned.
		float[] a = getPosition(d - 2), b = getPosition(d + 2), p = getPosition(d);
		float w = size > 0 ? size : sprite.getRegionWidth(), h = size > 0 ? size : sprite.getRegionHeight();
		float angle = (float) Math.toDegrees(Math.atan2(b[1] - a[1], b[0] - a[0]));
		batch.draw(sprite, p[0] - w / 2, p[1] - h / 2, w, h, size > 0 ? 0 : angle);
	}
}
