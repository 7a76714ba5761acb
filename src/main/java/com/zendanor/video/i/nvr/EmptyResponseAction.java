/*
 * Rx callback that accepts a command response and does nothing with it or with its owner task.
 */
package com.zendanor.video.i.nvr;

import com.velravik.sdk.device.service.BaseCmdResponse;

import rx.functions.Action1;

class EmptyResponseAction implements Action1<BaseCmdResponse> {

	final DeviceThumbTask owner;
	EmptyResponseAction(DeviceThumbTask o) {
		this.owner = o;
	}
	@Override
	public void call(BaseCmdResponse baseCmdResponse) {
	}
}
