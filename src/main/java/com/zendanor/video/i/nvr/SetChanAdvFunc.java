/*
 * Rx step that flattens a channel matrix back into row-major order and sends it to the device as a
 * set-channel-layout command. It returns the command's response stream for the next step.
 */
package com.zendanor.video.i.nvr;

import com.velravik.sdk.Velravik;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.device.service.request.SetChanADVRequest;
import com.velravik.sdk.platform.entity.device.Device;

import rx.functions.Func1;
import rx.Observable;

class SetChanAdvFunc implements Func1<int[][], Observable<BaseCmdResponse>> {
	SetChanAdvFunc(DeviceThumbTask o, Device device) {
		this.owner = o;
		this.device = device;
	}
	final DeviceThumbTask owner;
	final Device device;

	@Override
	public Observable<BaseCmdResponse> call(int[][] ints) {
		int xl = ints.length;
		// Assumes at least one row, since the row length is taken from row 0.
		int yl = ints[0].length;
		int[] chans = new int[xl * yl];
		for (int i = 0; i < xl * yl; i++) {
			// Inverse of LayoutMapper's fill: with 3 columns, i = 4 reads ints[4/3][4%3], which is
			// ints[1][1].
			chans[i] = ints[i / yl][i % yl];
		}
		SetChanADVRequest setChanADVRequest = new SetChanADVRequest();
		setChanADVRequest.setCh_no(0);
		setChanADVRequest.setChans_count(xl * yl);
		setChanADVRequest.setMatrix_x(xl);
		setChanADVRequest.setMatrix_y(yl);
		setChanADVRequest.setChans(chans);
		return Velravik.get().getDeviceSdk().command().setChanAdv(device.getCmdDeviceInfo(), setChanADVRequest);
	}
}
