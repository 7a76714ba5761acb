/*
 * Maps each polling tick to a fresh SD-card status request for the stored device and channel; the
 * tick value itself is ignored.
 */
package com.zendanor.video.settings.configure.init.maintenance;

import com.velravik.sdk.Velravik;
import com.velravik.sdk.device.service.request.GetSdcStatusRequest;
import com.velravik.sdk.device.service.response.GetSdcStatusResponse;
import com.velravik.sdk.platform.entity.device.Device;

import rx.functions.Func1;
import rx.Observable;

/**
 * 格式化SD卡1
 */
class SdStatusFunc implements Func1<Long, Observable<GetSdcStatusResponse>> {
    final DeviceMaintenancePresenter presenter;
    final int channel;
    final Device device;

    SdStatusFunc(DeviceMaintenancePresenter presenter, int channel, Device device) {
        this.presenter = presenter;
        this.channel = channel;
        this.device = device;
    }

    @Override
    public Observable<GetSdcStatusResponse> call(Long aLong) {
        GetSdcStatusRequest getSdcStatusRequest = new GetSdcStatusRequest();
        getSdcStatusRequest.setChannelNo(channel);
        // flatMap merges this stream into the chain. An error from it ends the whole chain and
        // reaches FormatErrorAction, which also ends the polling.
        return Velravik.get().getDeviceSdk().command().getSdcStatus(device.getCmdDeviceInfo(), getSdcStatusRequest);
    }
}
