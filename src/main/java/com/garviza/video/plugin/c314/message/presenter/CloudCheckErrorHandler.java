/*
 * Error callback for the zipped cloud-info and free-service check in checkCloudAndLoad: any
 * failure counts as cloud not opened, then the view refreshes its cloud info if it is a
 * SpecialCloudAndSDFragment2, and otherwise a 30-item legacy page loads.
 */
package com.garviza.video.plugin.c314.message.presenter;

import com.garviza.video.plugin.cloudsd.SpecialCloudAndSDFragment2;

import rx.functions.Action1;

class CloudCheckErrorHandler implements Action1<Throwable> {
    final WarningMessagePresenter presenter;
    final String deviceId;
    final int channel;
    final long endTime;

    CloudCheckErrorHandler(WarningMessagePresenter presenter,
            String deviceId, int channel, long endTime) {
        this.presenter = presenter;
        this.deviceId = deviceId;
        this.channel = channel;
        this.endTime = endTime;
    }

    @Override
    public void call(Throwable err) {
        WarningMessagePresenter p = presenter;
        // This is set before loading so that toMessageItem stamps the new items with cloudOpened
        // false.
        p.cloudOpened = false;
        if (p.getView() instanceof SpecialCloudAndSDFragment2) {
            ((SpecialCloudAndSDFragment2) p.getView()).refreshCloudInfo();
        } else {
            p.loadLegacyMessage(deviceId, channel, endTime, 30);
        }
    }
}
