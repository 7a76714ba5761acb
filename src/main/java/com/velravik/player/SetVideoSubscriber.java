/*
 * Logs the response code of a set-video-quality command; errors produce no action here.
 */
package com.velravik.player;

import com.velravik.player.video.BasePlayerController;
import com.velravik.sdk.device.service.response.SetVideoResponse;
import com.velravik.sdk.utils.LogUtil;

class SetVideoSubscriber extends BasePlayerController.CmdSubscriber<SetVideoResponse> {
	final SPlayer player;
	SetVideoSubscriber(final SPlayer player){
		this.player=player;
	}
	@Override
	public void onNext(SetVideoResponse setVideoResponse) {
		LogUtil.e("dev-setVideo_quality",
				"setVideo_quality code :" + setVideoResponse.code);
	}

	@Override
	public void onError(Throwable e) {

	}
}
