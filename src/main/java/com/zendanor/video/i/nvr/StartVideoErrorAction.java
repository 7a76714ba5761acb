package com.zendanor.video.i.nvr;

import g.d.b_2;

class StartVideoErrorAction implements b_2<Throwable> {
	StartVideoErrorAction(DeviceThumbTask o) {
		this.owner = o;
	}
	final DeviceThumbTask owner;
	@Override
	public void call(Throwable throwable) {
		// Any error releases the task, then counts down latch so its waiter continues.
		owner.release();
		owner.latch.countDown();
	}
}
