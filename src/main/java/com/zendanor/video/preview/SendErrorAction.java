package com.zendanor.video.preview;

import com.velravik.sdk.device.service.request.PreviewRequest;

/**
 * Error step of the send. Unless the request was already settled by its timeout or reply, it passes
 * the failure to the client, which reports it and advances the queue.
 */
class SendErrorAction implements rx.functions.Action1<Throwable> {
    final PreviewRequestWorker worker;
    final PreviewRequest request;

    SendErrorAction(PreviewRequestWorker worker, PreviewRequest request) {
        this.worker = worker;
        this.request = request;
    }

    @Override
    public void call(Throwable throwable) {
        worker.onSendFailed(request, throwable);
    }
}
