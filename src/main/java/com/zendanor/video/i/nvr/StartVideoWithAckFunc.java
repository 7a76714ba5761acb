/*
 * Rx chaining step with the same steps as StartVideoFunc. After a command response with code 0, it
 * sends a start-video request to the device, addressed as an IPC over the video connection. Any
 * other code returns an error stream, so later map steps are skipped and the error callback runs.
 */
package com.zendanor.video.i.nvr;

import com.velravik.sdk.Velravik;
import com.velravik.sdk.device.constant.ClientType;
import com.velravik.sdk.device.constant.ConnectWay;
import com.velravik.sdk.device.constant.DeviceType;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.device.service.request.StartVideoRequest;
import com.velravik.sdk.device.service.response.StartVideoResponse;
import com.velravik.sdk.platform.entity.device.Device;

import rx.functions.Func1;
import rx.Observable;

class StartVideoWithAckFunc implements Func1<BaseCmdResponse, Observable<StartVideoResponse>> {
	StartVideoWithAckFunc(DeviceThumbTask o, Device device) {
		this.owner = o;
		this.device = device;
	}
	final DeviceThumbTask owner;
	final Device device;
	@Override
	public Observable<StartVideoResponse> call(BaseCmdResponse baseCmdResponse) {
		if (baseCmdResponse.getCode() == 0) {
			StartVideoRequest startVideo = new StartVideoRequest();
			startVideo.setClient_type(ClientType.PHONE_ANDROID);
			startVideo.setVideo_quality(30);
			startVideo.setVstrm(0);
			return Velravik.get().getDeviceSdk().command()
			.startVideo(device.getCmdDeviceInfo(DeviceType.IPC, ConnectWay.VIDEO), startVideo);
		} else {
			// The bare Throwable carries no message; downstream sees only that the preceding
			// command failed.
			return Observable.error(new Throwable());
		}
	}
}
