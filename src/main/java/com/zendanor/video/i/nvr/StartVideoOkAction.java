/*
 * Rx callback for a start-video response: on code 0 it posts message 1 to the owner's handler
 * after 6000 ms, if that handler exists.
 */
package com.zendanor.video.i.nvr;

import com.velravik.sdk.device.service.response.StartVideoResponse;

import rx.functions.Action1;
import rx.Observable;

class StartVideoOkAction implements Action1<StartVideoResponse> {
	StartVideoOkAction(DeviceThumbTask o) {
		this.owner = o;
	}
	final DeviceThumbTask owner;
	@Override
	public void call(StartVideoResponse startVideoResponse) {
		if (startVideoResponse.getCode() == 0) {
			if (owner.handler != null) {
				owner.handler.sendEmptyMessageDelayed(1, 6000L);
			}
		}
		else {
			Observable.error(new Throwable());
		}
	}
}
