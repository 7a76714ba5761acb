/*
 * Rx mapping step that reads the channel matrix a device keeps as NVR extend data. It returns null
 * when there is no extend data or when the data is of another type.
 */
package com.zendanor.video.i.nvr;

import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.platform.entity.device.DeviceExtendData;
import com.velravik.sdk.platform.entity.device.extend.NVRExtendData;

import rx.functions.Func1;

class NvrMatrixExtractor implements Func1<Device, int[][]> {
	NvrMatrixExtractor(DeviceThumbTask o) {
		this.owner = o;
	}
	final DeviceThumbTask owner;
	@Override
	public int[][] call(Device device) {
		DeviceExtendData extendData = device.getExtendData();
		if (extendData != null && extendData instanceof NVRExtendData) {
			return ((NVRExtendData) extendData).getMatrix();
		}
		return null;
	}
}
