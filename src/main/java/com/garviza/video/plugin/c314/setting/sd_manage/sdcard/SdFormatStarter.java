/*
 * Second step of the format stream: given the device's base info, it sends the SD format command
 * and decides whether status polling follows. The format command runs in its own subscription,
 * separate from the stream returned, so the returned Observable controls only the polling.
 */
package com.garviza.video.plugin.c314.setting.sd_manage.sdcard;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.Velravik;
import com.velravik.sdk.device.service.request.SdFormatRequest;
import com.velravik.sdk.device.service.response.GetBaseInfoResponse;
import com.velravik.sdk.platform.entity.device.Device;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

import java.util.concurrent.TimeUnit;
import com.zendanor.video.util.VersionUtil;

class SdFormatStarter implements Func1<GetBaseInfoResponse, Observable<Long>> {
    final int channelNo;
    final Device device;
    final SdCardPresenter presenter;

    SdFormatStarter(SdCardPresenter presenter, int channelNo, Device device) {
        this.presenter = presenter;
        this.channelNo = channelNo;
        this.device = device;
    }

    @Override
    public Observable<Long> call(GetBaseInfoResponse baseInfoResponse) {
        // Older firmware reports no format progress, so no status polling is started for it
        if (VersionUtil.compareVersion(baseInfoResponse.getApi_ver(), "1.0.170117") < 0) {
            Log.d(SdCardPresenter.TAG, "formatSdCard old version");
            SdFormatRequest formatRequest = new SdFormatRequest();
            formatRequest.setCh_no(this.channelNo);
            Velravik.get().getDeviceSdk().command().sdFormat(this.device.getCmdDeviceInfo(), formatRequest).observeOn(AndroidSchedulers.mainThread()).subscribe(new SdFormatOldSubscriber(this));
            // An empty stream completes the chain at once, so SdStatusPoller and
            // SdFormatStatusAction never run on this path.
            return Observable.empty();
        }
        Log.d(SdCardPresenter.TAG, "formatSdCard new version");
        SdFormatRequest request = new SdFormatRequest();
        request.setCh_no(this.channelNo);
        // On newer firmware the format result goes to WarningMessageComparator, while progress
        // comes from the polling below.
        Velravik.get().getDeviceSdk().command().sdFormat(this.device.getCmdDeviceInfo(), request).observeOn(AndroidSchedulers.mainThread()).subscribe(new WarningMessageComparator(this));
        // The first poll fires 5 s after subscription and then every 6 s, with ticks counting up
        // from 0, until the presenter unsubscribes.
        return Observable.interval(5000, 6000, TimeUnit.MILLISECONDS);
    }
}
