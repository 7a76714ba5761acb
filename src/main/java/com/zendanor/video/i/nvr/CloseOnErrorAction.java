package com.zendanor.video.i.nvr;

import g.d.b_2;

class CloseOnErrorAction implements  b_2<Throwable> {
	CloseOnErrorAction(DeviceThumbTask o) {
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
