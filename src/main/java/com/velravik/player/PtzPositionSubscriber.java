/*
 * Forwards non-null PTZ position responses to the player's screen touch listener and logs errors;
 * completion needs no action.
 */
package com.velravik.player;

import com.velravik.sdk.device.service.response.PtzPositionResponse;
import com.velravik.sdk.utils.LogUtil;

import rx.Subscriber;

class PtzPositionSubscriber extends Subscriber<PtzPositionResponse> {
	final SPlayer player;

	PtzPositionSubscriber(final SPlayer player) {
		this.player=player;
	}

	@Override
	public void onCompleted() {

	}

	@Override
	public void onError(Throwable e) {
		LogUtil.e(player.tag, "ptzPosition onError", e);
	}

	@Override
	public void onNext(PtzPositionResponse t) {
		// Dropped silently when there is no listener to notify or the response is empty.
		if (player.screenTouchListener == null || t == null) {
			return;
		}
		LogUtil.d(player.tag, "ptzPosition onNext response: ", t.toString());
		player.screenTouchListener.onPtzPosition(t);
	}
}
