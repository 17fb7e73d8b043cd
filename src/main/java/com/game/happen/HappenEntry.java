/*
 * A plain record: the constructor stores its six values as given, unchecked, and every field stays
 * public and mutable.
 */
package com.game.happen;

/**
 * One row of HappenScheduler's table: a drawn value from start up to end plus weight fires type,
 * handing its level to the listener.
 */
public final class HappenEntry {
	public int start, end, weight;
	public String type;
	public int priority, level;

	public HappenEntry(int start, int end, int weight, String type, int priority, int level) {
		this.start = start;
		this.end = end;
		this.weight = weight;
		this.type = type;
		this.priority = priority;
		this.level = level;
	}
}
