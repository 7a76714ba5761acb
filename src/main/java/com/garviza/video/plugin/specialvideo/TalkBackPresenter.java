package com.garviza.video.plugin.specialvideo;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.device.SdkManager;
import com.velravik.sdk.device.service.request.StartTalkBackRequest;
import com.velravik.sdk.device.service.request.StopTalkBackRequest;
import com.velravik.sdk.platform.entity.device.Device;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Two-way audio of the live screen: opens and closes the device's talk-back channel and tells the
 * fragment when talking starts.
 */
class TalkBackPresenter {
    final SpecialVideoFragment fragment;

    TalkBackPresenter(SpecialVideoFragment fragment) {
        this.fragment = fragment;
    }

    /** The user confirmed the talk: the device's talk-back opens on channel 1. */
    void confirmTalk(Device device) {
        if (device == null) {
            return;
        }
        StartTalkBackRequest request = new StartTalkBackRequest();
        request.setCh_no(SpecialVideoFragment.CHANNEL);
        SdkManager.get().command().startTalkBack(device.getCmdDeviceInfo(), request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> fragment.startTalk(),
                        throwable -> Log.e(SpecialVideoFragment.TAG, "startTalkBack failed: " + throwable.getMessage()));
    }

    void stopTalk(Device device) {
        if (device == null) {
            return;
        }
        StopTalkBackRequest request = new StopTalkBackRequest();
        request.setCh_no(SpecialVideoFragment.CHANNEL);
        SdkManager.get().command().stopTalkBack(device.getCmdDeviceInfo(), request)
                .subscribe(response -> Log.d(SpecialVideoFragment.TAG, "stopTalkBack done"),
                        throwable -> Log.e(SpecialVideoFragment.TAG, "stopTalkBack failed: " + throwable.getMessage()));
    }
}
