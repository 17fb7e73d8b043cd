/*
 * Single-method callback notified when an exit event occurs.
 */
package com.telneria.marbleblast;

public interface OnExitListener {
	void onExitEvent();
}
