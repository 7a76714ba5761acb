/*
 * Rx callback for a start-video response: code 0 posts message 1 to the owner's handler after 6000
 * ms; any other code releases the task and counts down its latch at once.
 */
package com.zendanor.video.i.nvr;

import com.velravik.sdk.device.service.response.StartVideoResponse;

import rx.functions.Action1;

class StartVideoResultAction implements Action1<StartVideoResponse> {
	StartVideoResultAction(DeviceThumbTask o) {
		this.owner = o;
	}
	final DeviceThumbTask owner;
	@Override
	public void call(StartVideoResponse startVideoResponse) {
		if (startVideoResponse.getCode() == 0) {
			if (owner.handler != null) {
				owner.handler.sendEmptyMessageDelayed(1, 6000L);
			}
		} else {
			owner.release();
			owner.latch.countDown();
		}

	}
}
