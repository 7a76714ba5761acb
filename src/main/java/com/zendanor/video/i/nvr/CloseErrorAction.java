package com.zendanor.video.i.nvr;

import g.d.b_2;

class CloseErrorAction implements b_2<Throwable> {
	CloseErrorAction(DeviceThumbTask o) {
		this.owner = o;
	}
	final DeviceThumbTask owner;
	@Override
	public void call(Throwable throwable) {
		// Error path: release first, then count down latch so the waiter returns.
		owner.release();
		owner.latch.countDown();
	}
}
