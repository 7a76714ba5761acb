/*
 * Rx filter that passes a channel matrix on only when it is not null.
 */
package com.zendanor.video.i.nvr;

import rx.functions.Func1;

class NonNullFilter implements Func1<int[][], Boolean> {
	NonNullFilter(DeviceThumbTask o) {
		this.owner = o;
	}
	final DeviceThumbTask owner;
	@Override
	public Boolean call(int[][] ints) {
		return ints != null;
	}
}
