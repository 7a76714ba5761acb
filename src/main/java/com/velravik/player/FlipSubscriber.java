/*
 * Applies the flip type from a flip-query response to the player's camera orientation.
 */
package com.velravik.player;

import com.velravik.player.video.BasePlayerController;
import com.velravik.sdk.device.constant.FlipType;
import com.velravik.sdk.device.service.response.GetFlipResponse;

class FlipSubscriber extends BasePlayerController.CmdSubscriber<GetFlipResponse> {
	final SPlayer player;

	FlipSubscriber(final SPlayer player) {
		this.player=player;
	}
	@Override
	public void onNext(GetFlipResponse response) {
		FlipType type = response.getFlip_type();
		player.setCameraOrientation(type);
	}
}
