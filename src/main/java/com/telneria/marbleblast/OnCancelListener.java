/*
 * Single-method callback notified when a cancel event occurs.
 */
package com.telneria.marbleblast;

public interface OnCancelListener {
  void onCancelEvent();
}
