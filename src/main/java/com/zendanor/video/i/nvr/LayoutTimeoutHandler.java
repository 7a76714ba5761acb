/*
 * Handles the video-wait timeout for a DeviceThumbTask. Under the task's lock it tries to save a
 * thumbnail for no-mix multi-channel DVR and NVR types, then releases the task and opens its latch
 * if one is set.
 */
package com.zendanor.video.i.nvr;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.velravik.sdk.device.constant.DeviceType;

class LayoutTimeoutHandler extends Handler {
	LayoutTimeoutHandler(DeviceThumbTask o, Looper looper) {
		super(looper);
		this.owner = o;
	}
	final DeviceThumbTask owner;

	@Override
	public void handleMessage(Message msg) {
		// 1: waiting for video timed out
		if (msg.what == 1) {
			synchronized (owner) {
				if (owner.device.getDeviceType() == DeviceType.DVR_NO_MIX_MULTI_CHANNEL || owner.device.getDeviceType() == DeviceType.NVR_NO_MIX_MULTI_CHANNEL) {
					owner.trySaveThumb();
				}
				owner.release();
				if (owner.latch != null) {
					owner.latch.countDown();
				}
			}
		}
	}
}
