package com.zendanor.video.settings.configure.init.maintenance;

import com.velravik.sdk.Velravik;
import com.velravik.sdk.device.service.request.SdFormatRequest;
import com.velravik.sdk.device.service.response.GetBaseInfoResponse;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.utils.LogUtil;

import g.d.A;
import g.na;

import java.util.concurrent.TimeUnit;

/**
 * 格式化SD卡
 */
class BaseInfoFunc implements A<GetBaseInfoResponse, na<Long>> {
    final DeviceMaintenancePresenter presenter;
    final int channel;

    final Device device;

    BaseInfoFunc(DeviceMaintenancePresenter presenter,int channel,Device device) {
        this.presenter = presenter;
        this.channel = channel;
        this.device = device;
    }

    /**
     * Sends the format command, then decides whether status polling follows.
     */
    @Override
    public na<Long> call(GetBaseInfoResponse getBaseInfoResponse) {
        //版本1.0.170117 及以上，使用心跳查询法；以下，使用回包法。
        if (getBaseInfoResponse.getApi_ver().compareTo("1.0.170117") < 0) {
            LogUtil.d("formatSd", "oldversion");
            SdFormatRequest sdFormatRequest = new SdFormatRequest();
            sdFormatRequest.setCh_no(channel);
            Velravik.get().getDeviceSdk().command().sdFormat(device.getCmdDeviceInfo(), sdFormatRequest).observeOn(g.a.b.a_2.a()).subscribe(new FormatSdSubscriber(this));
            // The old path reports through FormatSdSubscriber, so nothing is handed on to
            // SdStatusFunc.
            return na.empty();
        } else {
            SdFormatRequest sdFormatRequest = new SdFormatRequest();
            sdFormatRequest.setCh_no(channel);

            Velravik.get().getDeviceSdk().command().sdFormat(device.getCmdDeviceInfo(), sdFormatRequest).observeOn(g.a.b.a_2.a()).subscribe(new FormatStartSubscriber(this));
            //开启轮询
            LogUtil.d("formatSd", "new version");
            // Each emitted value triggers one status query, and 5000 and 6000 are milliseconds.
            // Polling lasts until SdStatusAction calls cancel().
            return  na.interval(5000L, 6000L, TimeUnit.MILLISECONDS);
        }
    }
}
