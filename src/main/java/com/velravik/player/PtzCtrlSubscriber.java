/*
 * Receives the result of a PTZ control command and records it in the player's ptzMode. Success or
 * completion resets ptzMode to 0. Errors that are BaseCmdResponse instances set it from their
 * code; other errors are only logged and leave ptzMode unchanged.
 */
package com.velravik.player;

import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.utils.LogUtil;

import rx.Subscriber;

class PtzCtrlSubscriber extends Subscriber<BaseCmdResponse> {
	final SPlayer player;

	PtzCtrlSubscriber(final SPlayer player) {
		this.player = player;
	}

	@Override
	public void onCompleted() {
		player.ptzMode = 0;
	}

	@Override
	public void onError(Throwable e) {
		LogUtil.e("OnTouch", e);
		if (e instanceof BaseCmdResponse) {
			int errorCode = ((BaseCmdResponse) e).getCode();
			// Only code 20182 is kept in ptzMode and every other code resets it to 0. Code 20181
			// also signals onPtzStart(null) to the outer listener.
			if (errorCode == 20182) {
				player.ptzMode = errorCode;
			} else {
				player.ptzMode = 0;
			}
			if (errorCode == 20181) {
				if (player.screenTouchListener != null) player.screenTouchListener.onPtzStart(null);
			}
		}

	}

	@Override
	public void onNext(BaseCmdResponse baseCmdResponse) {
		player.ptzMode = 0;
		LogUtil.e("OnTouch", "ptzCtrl onSuccess");
	}
}
