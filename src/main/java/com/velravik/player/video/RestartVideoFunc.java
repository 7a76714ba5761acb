/*
 * Second step of the frame-timeout retry: once the close command responds, it issues a new
 * start-video request for the same device, built by the controller with quality settings and the
 * retry callback, and wraps it in VideoRetryFunc so failed attempts are retried before an error
 * reaches RetryFailureAction.
 */
package com.velravik.player.video;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.device.service.response.StartVideoResponse;

import rx.Observable;
import rx.functions.Func1;

class RestartVideoFunc implements Func1<BaseCmdResponse, Observable<?>> {
    final FrameTimeoutRetryListener owner;

    RestartVideoFunc(FrameTimeoutRetryListener owner) {
        this.owner = owner;
    }

    @Override
    public Observable<StartVideoResponse> call(BaseCmdResponse response) {
        Log.save("VideoController", "startDanaIPCPlayer, frame timeout, retry cc");
        // The close response itself is ignored; only its arrival triggers this restart.
        return owner.owner.controller.getCommand().startVideo(BasePlayerController.createDeviceInfo(owner.owner.device), owner.owner.controller.buildStartVideoRequestWithQuality(owner.owner.device, SourceType.Device, owner.owner.retryCallback)).retryWhen(new VideoRetryFunc(owner.owner.device.getDeviceId(), 4, 500L, true,owner.owner.playerCallback));
    }
}
