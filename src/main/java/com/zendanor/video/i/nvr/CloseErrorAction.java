/*
 * Rx error callback that releases the DeviceThumbTask and counts down its latch, ignoring the
 * throwable.
 */
package com.zendanor.video.i.nvr;

import rx.functions.Action1;

class CloseErrorAction implements Action1<Throwable> {
	CloseErrorAction(DeviceThumbTask o) {
		this.owner = o;
	}
	final DeviceThumbTask owner;
	@Override
	public void call(Throwable throwable) {
		owner.release();
		owner.latch.countDown();
	}
}
