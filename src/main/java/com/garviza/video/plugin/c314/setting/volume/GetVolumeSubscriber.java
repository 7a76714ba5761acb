/*
 * Rx subscriber for a device-volume query that forwards the loaded sound volume, or an error code,
 * to the presenter's view when one is set, and logs each outcome.
 */
package com.garviza.video.plugin.c314.setting.volume;

import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.device.service.response.GetDeviceVolumeResponse;
import com.velravik.sdk.utils.LogUtil;

import rx.Subscriber;

class GetVolumeSubscriber extends Subscriber<GetDeviceVolumeResponse> {

    final VolumeSettingPresenter owner;

    GetVolumeSubscriber(VolumeSettingPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {

        // Stays -1 unless the failure is a BaseCmdResponse carrying its own code; the code is
        // passed to onVolumeChanged.
        int errorCode = -1;
        if (e instanceof BaseCmdResponse) {
            errorCode = ((BaseCmdResponse) e).getCode();
        }
        if (owner.view != null) {
            owner.view.onVolumeChanged(errorCode);
        }
        LogUtil.d(VolumeSettingPresenter.TAG, "getDeviceVolume onError e == " + e.toString());
    }

    @Override
    public void onNext(GetDeviceVolumeResponse response) {
        // A null view drops the result, leaving only the log line.
        if (owner.view != null) {
            owner.view.onVolumeLoaded(response.getSoundVolume());
        }
        LogUtil.d(VolumeSettingPresenter.TAG, "getDeviceVolume onNext response == " + response.toString());

    }
}
