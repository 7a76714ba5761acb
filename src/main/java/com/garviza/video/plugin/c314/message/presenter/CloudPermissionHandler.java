/*
 * Success callback for the cloud-state query on a shared device. It scans the returned states for
 * an entry of this device in state OPENED and sets cloudOpened from what it finds. Either way it
 * then finishes like the other cloud callbacks, refreshing a SpecialCloudAndSDFragment2 view or
 * loading a 30-item legacy page, exactly once per call.
 */
package com.garviza.video.plugin.c314.message.presenter;

import com.garviza.video.plugin.cloudsd.SpecialCloudAndSDFragment2;
import com.velravik.sdk.platform.constant.cloud.CloudState;
import com.velravik.sdk.platform.entity.cloud.CloudStateInfo;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.platform.result.cloud.GetCloudStateResult;
import com.zendanor.video.message.view.MessageListView;

import rx.functions.Action1;

import java.util.List;

class CloudPermissionHandler implements Action1<GetCloudStateResult> {
    final WarningMessagePresenter presenter;
    final Device device;
    final String deviceId;
    final int channel;
    final long endTime;

    CloudPermissionHandler(WarningMessagePresenter presenter,
            Device device, String deviceId, int channel, long endTime) {
        this.presenter = presenter;
        this.device = device;
        this.deviceId = deviceId;
        this.channel = channel;
        this.endTime = endTime;
    }

    @Override
    public void call(GetCloudStateResult result) {
        // This stays false when the list is null, is empty or holds no opened entry for this
        // device, which sends the call to the fallback block below.
        boolean isOpened = false;
        List<CloudStateInfo> states = result.getCloudStates();

        if (states != null) {
            for (CloudStateInfo s : states) {
                // The match is on the Device object's own id, not on the deviceId string passed
                // in; the first match wins, and break ends the scan.
                if (s.getDeviceId().equals(device.getDeviceId())
                        && s.getCloudState() == CloudState.OPENED) {
                    isOpened = true;
                    WarningMessagePresenter p = presenter;
                    p.cloudOpened = true;
                    // On this path the view is given a null CloudInfo and a free flag of false.
                    WarningMessagePresenter.CloudStatePair pair = new WarningMessagePresenter.CloudStatePair(null, false);
                    ((MessageListView) p.getView()).setCloudStatus(pair.cloudState, pair.free);
                    if (p.getView() instanceof SpecialCloudAndSDFragment2) {
                        ((SpecialCloudAndSDFragment2) p.getView()).refreshCloudInfo();
                    } else {
                        p.loadLegacyMessage(deviceId, channel, endTime, 30);
                    }
                    break;
                }
            }
        }

        if (!isOpened) {
            WarningMessagePresenter p = presenter;
            p.cloudOpened = false;
            if (p.getView() instanceof SpecialCloudAndSDFragment2) {
                ((SpecialCloudAndSDFragment2) p.getView()).refreshCloudInfo();
            } else {
                p.loadLegacyMessage(deviceId, channel, endTime, 30);
            }
        }
    }
}
