/*
 * Success callback for checkCloudAndLoad's zipped query on an owned video device. It sets
 * cloudOpened from the cloud status and hands the cloud info and free flag to the view. It then
 * refreshes a SpecialCloudAndSDFragment2 view or loads a 30-item legacy page.
 */
package com.garviza.video.plugin.c314.message.presenter;

import com.garviza.video.plugin.cloudsd.SpecialCloudAndSDFragment2;
import com.zendanor.video.cloud.model.CloudStatus;
import com.zendanor.video.message.view.MessageListView;

import rx.functions.Action1;

import java.util.Arrays;

class CloudCheckSuccessHandler implements Action1<WarningMessagePresenter.CloudStatePair> {
    final WarningMessagePresenter presenter;
    final String deviceId;
    final int channel;
    final long endTime;

    CloudCheckSuccessHandler(WarningMessagePresenter presenter,
            String deviceId, int channel, long endTime) {
        this.presenter = presenter;
        this.deviceId = deviceId;
        this.channel = channel;
        this.endTime = endTime;
    }

    @Override
    public void call(WarningMessagePresenter.CloudStatePair status) {
        WarningMessagePresenter p = presenter;
        // Only OPENED_NORMAL and NEAR_EXPIRE count as opened; any other status gives false. The
        // flag is set before the load below so that the new items carry it.
        p.cloudOpened = Arrays.asList(CloudStatus.OPENED_NORMAL, CloudStatus.NEAR_EXPIRE)
                .contains(status.cloudState.getStatus());
        ((MessageListView) p.getView()).setCloudStatus(status.cloudState, status.free);
        if (p.getView() instanceof SpecialCloudAndSDFragment2) {
            ((SpecialCloudAndSDFragment2) p.getView()).refreshCloudInfo();
        } else {
            p.loadLegacyMessage(deviceId, channel, endTime, 30);
        }
    }
}
