/*
 * Handles single clicks on the player window. On a four-screen layout it first runs the screen-bit
 * click handler, then forwards the click to the outer listener unless a connection timeout is
 * pending.
 */
package com.velravik.player;

import android.view.View;

import com.velravik.player.listener.ViewClickListener;
import com.velravik.player.window.ScreenBit;
import com.velravik.player.window.ScreenType;
import com.velravik.sdk.utils.LogUtil;

class SingleClickListener implements ViewClickListener {
	final SPlayer player;
	SingleClickListener(final SPlayer player){
		this.player=player;
	}
	@Override
	public void onViewClick(View view) {
		if (player.screenType == ScreenType.Four) {
			// The second argument is true only when the window is split.
			player.handleScreenBitClick((ScreenBit) view, !player.windowController.isIntegrate());
		} else if (player.screenType == ScreenType.MultiChannel) {

		}
		LogUtil.d(player.tag,  "mInnerOnSingleClickListener timeOutState = " + player.timedOut);
		// timedOut is set by ConnectListener.onErrorCode and cleared by onStatusChanged, so clicks
		// are held back between those two events.
		if (player.singleClickListener != null && !player.timedOut) {
			player.singleClickListener.onViewClick(view);
		}
	}
}
