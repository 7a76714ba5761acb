/*
 * Dispatches the worker's looper messages. 0 sends the request in msg.obj, 1 polls the queue, and
 * 2 fails a timed-out request. A send or timeout message without a request still advances the
 * queue, so the chain does not stall.
 */
package com.zendanor.video.preview;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.device.service.request.PreviewRequest;

class WorkerHandler extends Handler {

    final PreviewRequestWorker worker;

    WorkerHandler(PreviewRequestWorker worker, Looper looper) {
        super(looper);
        this.worker = worker;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0: // send request
                PreviewRequest req = (PreviewRequest) msg.obj;
                if (req == null) {
                    Log.e("PreviewRequestWorker", "no request in msg");
                    worker.sendNextRequest();
                    return;
                }
                worker.handleRequest(req);
                break;
            case 1: // poll next request
                // Removes the other poll messages still pending, so a burst of postRequest calls
                // leads to a single sendNextRequest.
                removeMessages(1);
                worker.sendNextRequest();
                break;
            case 2: // request timeout
                req = (PreviewRequest) msg.obj;
                if (req == null) {
                    Log.e("PreviewRequestWorker", "no request in msg!");
                    worker.sendNextRequest();
                    return;
                }
                worker.handleTimeout(req);
                break;
            default:
                break;

        }
    }
}
