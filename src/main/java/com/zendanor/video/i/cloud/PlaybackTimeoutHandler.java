/*
 * Handles the timeout message CloudThumbObtainer schedules on its timeout thread: stops the
 * obtainer's playback if one exists, then releases the task.
 */
package com.zendanor.video.i.cloud;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class PlaybackTimeoutHandler extends Handler {
	PlaybackTimeoutHandler(CloudThumbObtainer o, Looper looper) {
		super(looper);
		this.owner = o;
	}
	final CloudThumbObtainer owner;
	@Override
	public void handleMessage(Message msg) {
		// 1: obtaining frames timed out
		if (msg.what == 1) {
			if (owner.playback != null) {
				owner.playback.stop();
			}
			owner.release();
		}
	}
}
