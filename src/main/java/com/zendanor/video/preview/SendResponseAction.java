package com.zendanor.video.preview;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.device.service.request.PreviewRequest;

/**
 * Success step of the send. The device has accepted the command, but its reply arrives later
 * through DeviceDataCallback; the timeout was armed before the send.
 */
class SendResponseAction implements rx.functions.Action1<BaseCmdResponse> {
    final PreviewRequestWorker worker;
    final PreviewRequest request;

    SendResponseAction(PreviewRequestWorker worker, PreviewRequest request) {
        this.worker = worker;
        this.request = request;
    }

    @Override
    public void call(BaseCmdResponse response) {
        Log.i("PreviewRequestWorker", "sendDanaData " + request + ",response="
                + response);
        worker.onSendCommandSuccess(request);
    }
}
