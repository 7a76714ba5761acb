/*
 * Rx error callback that discards the throwable and leaves its owner task untouched.
 */
package com.zendanor.video.i.nvr;

import rx.functions.Action1;

class IgnoreErrorAction implements Action1<Throwable> {
	IgnoreErrorAction(DeviceThumbTask o) {
		this.owner = o;
	}
	final DeviceThumbTask owner;

	@Override
	public void call(Throwable throwable) {

	}
}
