/*
 * Per-tick step of the format stream: each Long from the interval in SdFormatStarter is ignored
 * and turned into a fresh SD status request for the stored device and channel. Because it is used
 * with flatMap, a slow response can overlap the next tick's request.
 */
package com.garviza.video.plugin.c314.setting.sd_manage.sdcard;

import com.velravik.sdk.Velravik;
import com.velravik.sdk.device.service.request.GetSdcStatusRequest;
import com.velravik.sdk.device.service.response.GetSdcStatusResponse;
import com.velravik.sdk.platform.entity.device.Device;

import rx.Observable;
import rx.functions.Func1;

class SdStatusPoller implements Func1<Long, Observable<GetSdcStatusResponse>> {
    final int channelNo;
    final Device device;
    final SdCardPresenter presenter;

    SdStatusPoller(SdCardPresenter presenter, int channelNo, Device device) {
        this.presenter = presenter;
        this.channelNo = channelNo;
        this.device = device;
    }

    @Override
    public Observable<GetSdcStatusResponse> call(Long aLong) {
        GetSdcStatusRequest request = new GetSdcStatusRequest();
        request.setChannelNo(this.channelNo);
        return Velravik.get().getDeviceSdk().command().getSdcStatus(this.device.getCmdDeviceInfo(), request);
    }
}
