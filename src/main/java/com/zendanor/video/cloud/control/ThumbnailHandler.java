/*
 * Handler that plays a recording on the presenter's player for message 0, unless an earlier
 * message 1 set the ready flag.
 */
package com.zendanor.video.cloud.control;

import android.os.Handler;
import android.os.Message;

import com.velravik.player.video.UniqueId;

class ThumbnailHandler extends Handler {

	final VideoControlManager presenter;
	boolean thumbnailReady;

	ThumbnailHandler(VideoControlManager presenter) {
		this.presenter = presenter;
	}

	@Override
	public void handleMessage(Message message) {
		super.handleMessage(message);
		switch(message.what) {
			case 0:
				if(!thumbnailReady) {
					String thumbPath = message.getData().getString("thumbPath");
					UniqueId uniqueId = (UniqueId)message.getData().getSerializable("uniqueId");
					presenter.sdkPlayer.playRecording(uniqueId, thumbPath, true, false);
				}
				break;
			case 1:
				// arg1 of 1 sets the flag and any other value clears it, so a later message 0
				// plays again.
				thumbnailReady = message.arg1 == 1;
		}

	}
}
