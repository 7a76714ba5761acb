/*
 * Runnable that sends a PTZ STOP command through the player, so a stop can be posted or scheduled
 * as a task.
 */
package com.velravik.player;

import com.velravik.sdk.device.constant.PTZ;

class StopPtzRunnable implements Runnable {
	final SPlayer player;
	StopPtzRunnable(final SPlayer player){
		this.player=player;
	}
	@Override
	public void run() {
		player.ptzControl(PTZ.STOP);
	}
}
