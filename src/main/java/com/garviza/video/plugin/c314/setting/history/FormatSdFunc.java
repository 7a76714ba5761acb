/*
 * Decides from the device's reported API version how an SD card format is started and whether its
 * progress is polled afterwards. It runs as the first flatMap step of HistoryPresenter.formatSd.
 * Both branches send the same SdFormatRequest for the channel and observe the reply on the main
 * thread. The older path hands the reply to FormatSdSubscriber and returns an empty stream. The
 * newer path uses NewVersionFormatAction and returns a timer whose ticks feed the next stage.
 */
package com.garviza.video.plugin.c314.setting.history;

import com.velravik.sdk.Velravik;
import com.velravik.sdk.device.service.request.SdFormatRequest;
import com.velravik.sdk.device.service.response.GetBaseInfoResponse;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.utils.LogUtil;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

import java.util.concurrent.TimeUnit;
import com.zendanor.video.util.VersionUtil;

class FormatSdFunc implements Func1<GetBaseInfoResponse, Observable<Long>> {

    /**
     * Only passed on to the result handler; the presenter's subscription is what cancels the
     * polling later.
     */
    final HistoryPresenter presenter;
    final int channel;
    final Device device;

    FormatSdFunc(HistoryPresenter presenter, int channel, Device device) {
        this.presenter = presenter;
        this.channel = channel;
        this.device = device;
    }

    @Override
    public Observable<Long> call(GetBaseInfoResponse response) {
        final String version = response.getApi_ver();
        // Compared part by part as numbers: "1.0.161230" sorts before "1.0.170117", so it takes
        // this path.
        if (VersionUtil.compareVersion(version, "1.0.170117") < 0) {
            LogUtil.d("formatSd", "oldversion");
            SdFormatRequest request = new SdFormatRequest();
            request.setCh_no(channel);
            // The format command is subscribed separately, so its reply is handled apart from the
            // stream this method returns.
            Velravik.get().getDeviceSdk().command().sdFormat(device.getCmdDeviceInfo(), request)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new FormatSdSubscriber(this));
            // An empty Observable completes at once, so the next flatMap stage gets no items on
            // this path.
            return Observable.empty();
        } else {
            SdFormatRequest request = new SdFormatRequest();
            request.setCh_no(channel);
            Velravik.get().getDeviceSdk().command().sdFormat(device.getCmdDeviceInfo(), request)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new NewVersionFormatAction(FormatSdFunc.this));
            LogUtil.d("formatSd", "new version");
            // newer devices are polled periodically for the format progress
            return Observable.interval(5 * 1000, 6 * 1000, TimeUnit.MILLISECONDS);
        }

    }


}
