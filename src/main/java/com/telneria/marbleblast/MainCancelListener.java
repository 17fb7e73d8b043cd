/*
 * Answers cancel events with no action, holding only the activity it was built for.
 */
package com.telneria.marbleblast;

final class MainCancelListener implements OnCancelListener {
	final MainActivity activity;
	
	MainCancelListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onCancelEvent() {
		;
	}
}
