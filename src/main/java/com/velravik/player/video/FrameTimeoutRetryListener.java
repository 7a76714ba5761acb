/*
 * Frame-timeout handler for live video that retries instead of failing at once: it logs the
 * timeout, closes the device connection, then chains a fresh start-video command through
 * RestartVideoFunc. Results arrive on the main thread at RetrySuccessAction, RetryFailureAction or
 * RetryTimeoutAction, which read the device, callbacks and start time from the owning
 * StartVideoSubscriber.
 */
package com.velravik.player.video;

import com.garviza.foundation.logger.Log;
import com.velravik.video.sdk.callback.OnFrameTimeOutListener;

import app.DeviceLogReportCache;

class FrameTimeoutRetryListener implements OnFrameTimeOutListener {
    final StartVideoSubscriber owner;

    FrameTimeoutRetryListener(StartVideoSubscriber owner) {
        this.owner = owner;
    }

    @Override
    public void onFrameTimeOut() {
        Log.save("VideoController", "startDanaIPCPlayer, frame timeout");
        owner.controller.logger.addDeviceLog(DeviceLogReportCache.currentTimeString() + " : VideoController" +
                " : VideoController" + " startDanaIPCPlayer"
                + "   startVideo" + "開啟視頻成功但是沒有數據過來，进行重试"
                + "   deviceId:  " + owner.device.getDeviceId() + "\n");
        // Closing first means the restart opens a new connection; flatMap starts the restart once
        // for each response the close emits, so an erroring close goes straight to
        // RetryFailureAction.
        owner.controller.logger.addDeviceLog("******" + "\n");

        // close the connection, then restart the video and deliver results on the main thread
        owner.controller.getCommand().closeConn(BasePlayerController.createDeviceInfo(owner.device))
                .flatMap(new RestartVideoFunc(this))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new RetrySuccessAction(this), new RetryFailureAction(this), new RetryTimeoutAction(this));
    }
}
