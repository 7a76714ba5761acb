package com.zendanor.video.i.nvr;

import g.d.b_2;

class IgnoreErrorAction implements b_2<Throwable> {
	IgnoreErrorAction(DeviceThumbTask o) {
		this.owner = o;
	}
	final DeviceThumbTask owner;

	/**
	 * Errors are dropped; the owner is not released and no latch is counted.
	 */
	@Override
	public void call(Throwable throwable) {

	}
}
