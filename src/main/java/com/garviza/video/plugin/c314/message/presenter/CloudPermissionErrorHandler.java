/*
 * Error callback for the cloud-state query that checkCloudAndLoad runs for a shared device with
 * cloud-watch permission. A failure counts as cloud not opened, then the view refreshes its cloud
 * info if it is a SpecialCloudAndSDFragment2, otherwise a 30-item legacy page loads.
 */
package com.garviza.video.plugin.c314.message.presenter;

import com.garviza.video.plugin.cloudsd.SpecialCloudAndSDFragment2;

import rx.functions.Action1;

class CloudPermissionErrorHandler implements Action1<Throwable> {
    final WarningMessagePresenter presenter;
    final String deviceId;
    final int channel;
    final long endTime;

    CloudPermissionErrorHandler(WarningMessagePresenter presenter,
            String deviceId, int channel, long endTime) {
        this.presenter = presenter;
        this.deviceId = deviceId;
        this.channel = channel;
        this.endTime = endTime;
    }

    @Override
    public void call(Throwable err) {
        WarningMessagePresenter p = presenter;
        p.cloudOpened = false;
        if (p.getView() instanceof SpecialCloudAndSDFragment2) {
            ((SpecialCloudAndSDFragment2) p.getView()).refreshCloudInfo();
        } else {
            p.loadLegacyMessage(deviceId, channel, endTime, 30);
        }
    }
}
