/*
 * RxJava function that turns each incoming value into a new SD card status query, sent through the
 * device SDK for the stored channel and device. The Long argument is not read, so every emission
 * produces the same request.
 */
package com.garviza.video.plugin.c314.setting.history;

import com.velravik.sdk.Velravik;
import com.velravik.sdk.device.service.request.GetSdcStatusRequest;
import com.velravik.sdk.device.service.response.GetSdcStatusResponse;
import com.velravik.sdk.platform.entity.device.Device;

import rx.Observable;

class SdStatusFunction implements rx.functions.Func1<Long, Observable<GetSdcStatusResponse>> {
    final HistoryPresenter presenter;
    final int channelNo;
    final Device device;

    SdStatusFunction(HistoryPresenter presenter, int channelNo, Device device) {
        this.presenter = presenter;
        this.channelNo = channelNo;
        this.device = device;
    }

    @Override
    public Observable<GetSdcStatusResponse> call(Long tick) {
        // A new request object is built on each call, so separate emissions do not share one
        // request. The returned Observable carries the device's response.
        GetSdcStatusRequest request = new GetSdcStatusRequest();
        request.setChannelNo(this.channelNo);
        return Velravik.get().getDeviceSdk().command().getSdcStatus(this.device.getCmdDeviceInfo(), request);
    }
}
