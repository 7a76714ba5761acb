/*
 * Rx subscriber for a volume write that reports success or failure to the presenter's view,
 * skipping the view when it is null, and logs both outcomes.
 */
package com.garviza.video.plugin.c314.setting.volume;

import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.utils.LogUtil;

import rx.Subscriber;

class SetVolumeSubscriber extends Subscriber<BaseCmdResponse> {

    final VolumeSettingPresenter owner;
    /**
     * The requested volume, kept because onNext reports this value rather than anything read from
     * the response.
     */
    final int volume;

    SetVolumeSubscriber(VolumeSettingPresenter owner, int volume) {
        this.owner = owner;
        this.volume = volume;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Stays -1 unless the failure is a BaseCmdResponse carrying its own code.
        int errorCode = -1;
        if (e instanceof BaseCmdResponse) {
            errorCode = ((BaseCmdResponse) e).getCode();
        }
        if (owner.view != null) {
            owner.view.onVolumeError(errorCode);
        }
        LogUtil.d(VolumeSettingPresenter.TAG, "setDeviceVolume onError e == " + e.toString());
    }

    @Override
    public void onNext(BaseCmdResponse baseCmdResponse) {
        if (owner.view != null) {
            owner.view.onVolumeSet(volume);
        }
        LogUtil.d(VolumeSettingPresenter.TAG, "setDeviceVolume onNext response == " + baseCmdResponse.toString());
    }
}
