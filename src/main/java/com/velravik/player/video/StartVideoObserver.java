/*
 * Chains a start-video command after a preceding command succeeds. Each onNext sends startVideo
 * for the stored device and source type on the io scheduler. The result is delivered on the
 * Android main thread to an AudioStartedSubscriber built from this observer.
 */
package com.velravik.player.video;

import com.velravik.sdk.platform.entity.device.Device;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class StartVideoObserver extends BasePlayerController.CmdSubscriber {
    final Device device;
    final SourceType sourceType;
    final UniqueId uniqueId;
    final VideoController videoController;

    StartVideoObserver(VideoController videoController,Device device,SourceType sourceType,UniqueId uniqueId) {
        this.videoController = videoController;
        this.device=device;
        this.sourceType=sourceType;
        this.uniqueId=uniqueId;

    }

    @Override
    public void onNext(Object o) {
        videoController.getCommand().startVideo(BasePlayerController.createDeviceInfo(device), videoController.buildStartVideoRequest(device,  sourceType))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AudioStartedSubscriber(this));
    }
}
