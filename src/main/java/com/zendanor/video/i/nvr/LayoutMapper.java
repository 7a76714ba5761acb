/*
 * Rx mapping step that turns a layout response with code 0 into a channel matrix filled in
 * row-major order, stores it on the device as NVR extend data and passes it on. A non-zero code
 * throws, and Rx delivers that as an error on the stream.
 */
package com.zendanor.video.i.nvr;

import com.velravik.sdk.device.service.response.GetLayoutResponse;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.platform.entity.device.extend.NVRExtendData;

import rx.functions.Func1;
import rx.Observable;

class LayoutMapper implements Func1<GetLayoutResponse, int[][]> {
	LayoutMapper(DeviceThumbTask o, Device device) {
		this.owner = o;
		this.device = device;
	}
	final DeviceThumbTask owner;
	final Device device;
	@Override
	public int[][] call(GetLayoutResponse getLayoutResponse) {
		if (getLayoutResponse.getCode() == 0) {
			int[] chans = getLayoutResponse.getChans();
			int xl = getLayoutResponse.getMatrix_x();
			int yl = getLayoutResponse.getMatrix_y();
			int[][] matrix = new int[xl][yl];
			for (int i = 0; i < xl; i++) {
				for (int l = 0; l < yl; l++) {
					// Row-major fill: with matrix_x 2 and matrix_y 3, i = 1 and l = 1 give index
					// 1*3+1 = 4, so chans[4] lands in matrix[1][1].
					int index = i * yl + l;
					matrix[i][l] = chans[index];
				}
			}
			NVRExtendData extendData = new NVRExtendData();
			extendData.setMatrix(matrix);
			device.setExtendData(extendData);
			return matrix;
		} else {
			// Non-zero codes are raised as an error on the stream.
			throw new IllegalStateException("layout request failed, code " + getLayoutResponse.getCode());
		}
	}
}
