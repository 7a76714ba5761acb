/*
 * Rx error callback for starting video: releases the DeviceThumbTask and counts down its latch.
 */
package com.zendanor.video.i.nvr;

import rx.functions.Action1;

class StartVideoErrorAction implements Action1<Throwable> {
	StartVideoErrorAction(DeviceThumbTask o) {
		this.owner = o;
	}
	final DeviceThumbTask owner;
	@Override
	public void call(Throwable throwable) {
		owner.release();
		owner.latch.countDown();
	}
}
