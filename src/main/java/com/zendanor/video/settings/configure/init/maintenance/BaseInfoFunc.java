/*
 * Chooses how an SD-card format is tracked, based on the device API version in the base-info
 * reply. Both branches send the format command with their own subscriber. The older branch returns
 * an empty stream, so nothing downstream runs and FormatSdSubscriber alone reports the result. The
 * newer branch returns a timer stream whose ticks drive status polling through SdStatusFunc.
 */
package com.zendanor.video.settings.configure.init.maintenance;

import com.velravik.sdk.Velravik;
import com.velravik.sdk.device.service.request.SdFormatRequest;
import com.velravik.sdk.device.service.response.GetBaseInfoResponse;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.utils.LogUtil;

import rx.functions.Func1;
import rx.Observable;

import java.util.concurrent.TimeUnit;
import com.zendanor.video.util.VersionUtil;

/**
 * 格式化SD卡
 */
class BaseInfoFunc implements Func1<GetBaseInfoResponse, Observable<Long>> {
    /**
     * Kept so the subscribers created here can reach the presenter's view.
     */
    final DeviceMaintenancePresenter presenter;
    final int channel;

    final Device device;

    BaseInfoFunc(DeviceMaintenancePresenter presenter,int channel,Device device) {
        this.presenter = presenter;
        this.channel = channel;
        this.device = device;
    }

    @Override
    public Observable<Long> call(GetBaseInfoResponse getBaseInfoResponse) {
        //版本1.0.170117 及以上，使用心跳查询法；以下，使用回包法。
        if (VersionUtil.compareVersion(getBaseInfoResponse.getApi_ver(), "1.0.170117") < 0) {
            LogUtil.d("formatSd", "oldversion");
            SdFormatRequest sdFormatRequest = new SdFormatRequest();
            sdFormatRequest.setCh_no(channel);
            Velravik.get().getDeviceSdk().command().sdFormat(device.getCmdDeviceInfo(), sdFormatRequest).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new FormatSdSubscriber(this));
            // The empty stream completes the chain without ever calling SdStatusFunc, so the
            // format reply is the only result shown.
            return Observable.empty();
        } else {
            SdFormatRequest sdFormatRequest = new SdFormatRequest();
            sdFormatRequest.setCh_no(channel);

            Velravik.get().getDeviceSdk().command().sdFormat(device.getCmdDeviceInfo(), sdFormatRequest).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new FormatStartSubscriber(this));
            //开启轮询
            LogUtil.d("formatSd", "new version");
            // The first tick comes after 5 s and then one every 6 s. Each tick feeds SdStatusFunc,
            // and ticks stop only when the presenter's subscription is cancelled.
            return  Observable.interval(5000L, 6000L, TimeUnit.MILLISECONDS);
        }
    }
}
