/*
 * A one-shot global layout listener that waits until the window view has been laid out and then
 * builds the multi-channel layout with the stored channels and restore flag.
 */
package com.velravik.player;

import android.view.ViewTreeObserver;

class PlayerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final int[][] channels;
	final boolean restore;
	final SPlayer player;

	PlayerLayoutListener(final SPlayer player,int[][] channels, boolean restore) {
		this.player=player;
		this.channels = channels;
		this.restore = restore;
	}

	@Override
	public void onGlobalLayout() {
		// Unregistered before building, because global layout fires repeatedly and
		// setupMultiLayout would otherwise run again on every later layout pass.
		player.windowController.getWindowView().getViewTreeObserver().removeGlobalOnLayoutListener(this);
		player.setupMultiLayout(channels, restore);
	}
}
