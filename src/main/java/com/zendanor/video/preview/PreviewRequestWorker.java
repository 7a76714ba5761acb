/*
 * Runs the preview request queue on its own background looper thread. postRequest adds to a
 * concurrent queue and, when idle, posts a delayed poll. sendNextRequest then takes one request
 * and posts it as a send message. handleRequest encodes it, marks it current on the client, arms a
 * timeout and sends it through the device SDK. The queue moves on only when a reply, failure or
 * timeout calls sendNextRequest again.
 */
package com.zendanor.video.preview;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.Process;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.Velravik;
import com.velravik.sdk.device.constant.ConnectWay;
import com.velravik.sdk.device.service.request.PreviewRequest;
import com.velravik.sdk.device.service.request.SendDanaDataRequest;
import com.velravik.sdk.device.util.HexUtils;

import java.util.concurrent.ConcurrentLinkedQueue;

// Sends queued preview requests to the device one at a time.
class PreviewRequestWorker extends HandlerThread {

    private static final String TAG = "PreviewRequestWorker";
    /**
     * These what codes must equal the literal cases 0, 1 and 2 in WorkerHandler.handleMessage.
     */
    private static final int WHAT_SEND_REQUEST = 0;
    private static final int WHAT_POLL_NEXT = 1;
    private static final int WHAT_REQUEST_TIMEOUT = 2;
    /**
     * How long the device has to reply, counted from the send, before the request is failed with a
     * TimeoutException.
     */
    private static final long TIMEOUT_MS = 5000;
    /**
     * Filled and drained from several threads (callers, this looper, the decode worker), hence the
     * concurrent type.
     */
    ConcurrentLinkedQueue<PreviewRequest> requestQueue = new ConcurrentLinkedQueue<>();
    private Handler handler;
    /**
     * Set from the moment a request is taken until sendNextRequest finds the queue empty. While it
     * is set, postRequest posts no poll and leaves new entries to the running chain.
     */
    private volatile boolean requesting;

    private final DeviceApiClient client;

    public PreviewRequestWorker(DeviceApiClient client) {
        super(TAG, Process.THREAD_PRIORITY_BACKGROUND);
        this.client = client;
    }

    final void handleRequest(PreviewRequest request) {
        Log.i(TAG, "handleRequest sendDanaData req:"
                + request);
        // Without a device or command info, the request is failed the same way as a failed send.
        if (client.getDevice() == null) {
            Log.e(TAG, "handleRequest getDevice() == null" + new
                    IllegalStateException());
            client.onRequestFailed(request, new IllegalStateException("getDevice() == null"));
            return;
        }
        if (client.getDevice().getCmdDeviceInfo() == null) {
            Log.e(TAG, "handleRequest getCmdDeviceInfo == null" + new IllegalStateException());
            client.onRequestFailed(request, new IllegalStateException("getCmdDeviceInfo == null"));
            return;
        }
        byte[] data = request.encode();
        Log.d(TAG, "handleRequest sendDanaData data:"
                + HexUtils.toHexString(data));
        // Marked current before sending because the device reply is matched to the current
        // request.
        client.setCurrentRequest(request);
        scheduleTimeout(request);
        Velravik.get().getDeviceSdk().command().sendDanaData
                (client.getDevice().getCmdDeviceInfo
                        (ConnectWay
                                .CMD), new SendDanaDataRequest(data))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SendResponseAction(this, request), new SendErrorAction(this, request));
    }

    /**
     * Runs on the looper when the timeout message fires. The client fails the callback and this
     * advances the queue.
     */
    final void handleTimeout(PreviewRequest req) {
        client.onRequestTimeout(req);
        sendNextRequest();
    }

    /**
     * The timeout is armed before the command is sent, so a reply arriving before this callback
     * always finds it.
     */
    final void onSendCommandSuccess(PreviewRequest request) {
        Log.i(TAG, "onSendCommandSuccess " + request);
    }

    /**
     * The request object is both msg.obj and the token that removeTimeout and hasMessages match
     * on, so each request's timeout is found on its own.
     */
    private void scheduleTimeout(PreviewRequest request) {
        Message msg = handler.obtainMessage();
        msg.what = WHAT_REQUEST_TIMEOUT;
        msg.obj = request;
        handler.sendMessageDelayed(msg, TIMEOUT_MS);
    }

    @Override
    protected void onLooperPrepared() {
        super.onLooperPrepared();
        // handler is null until here. This first sendNextRequest drains anything queued before the
        // thread was ready.
        handler = new WorkerHandler(this, getLooper());
        sendNextRequest();
    }


    public void onSendCommandFailed(PreviewRequest request, Throwable e) {
        Log.i(TAG, "onSendCommandFailed request=" + request,e);
        removeTimeout(request);
        client.onRequestFailed(request, e);
    }

    /**
     * A send that fails after its timeout fired (or its reply came) is already settled, and the
     * queue has moved on, so it must not advance it again.
     */
    final void onSendFailed(PreviewRequest request, Throwable e) {
        // A pending timeout message marks the request as still open. With none left, the failure
        // is only logged.
        if (handler != null && !handler.hasMessages(WHAT_REQUEST_TIMEOUT, request)) {
            Log.i(TAG, "onSendFailed already settled request=" + request, e);
            return;
        }
        onSendCommandFailed(request, e);
    }


    public void sendNextRequest()
    {
        // Clearing the flag first keeps a cancel of the finished request from carrying over to the
        // next one.
        client.clearCurrentRequestCancelFlag();
        if (!requestQueue.isEmpty()) {
            requesting = true;
            PreviewRequest request = requestQueue.poll();
            // poll can still return null if another thread emptied the queue after the isEmpty
            // check.
            if (request == null) {
                requesting = false;
                Log.d(TAG, "sendNextRequest no more request, stopped");
                return;
            }
            // The send is posted rather than run here, so handleRequest runs on the looper thread
            // whichever thread finished the last request.
            Message msg = handler.obtainMessage();
            msg.what = WHAT_SEND_REQUEST;
            msg.obj = request;
            handler.sendMessage(msg);
            Log.d(TAG, "sendNextRequest starting request:" + request);
        } else {
            requesting = false;
            Log.d(TAG, "sendNextRequest no more request, stopped");
        }
    }

    public void removeTimeout(PreviewRequest request) {
        if (handler != null) {
            handler.removeMessages(WHAT_REQUEST_TIMEOUT, request);
        }
    }

    /**
     * For a request already in flight its timeout is kept, so the queue still advances if no reply
     * comes.
     */
    public void cancelRequest(PreviewRequest request) {
        try {
            if (requestQueue.remove(request)) {
                removeTimeout(request);
            }
        } catch (Throwable e) {
            Log.e(TAG, "onCancelRequest", e);
        }
    }

    public void clearRequests() {
        requestQueue.clear();
        if (handler != null) {
            // Passing null drops every pending send, poll and timeout at once.
            handler.removeCallbacksAndMessages(null);
        }
        requesting = false;
    }

    public void postRequest(PreviewRequest request) {
        Log.d(TAG, "postRequest request=" + request);
        try {
            requestQueue.add(request);
        } catch (Exception e) {
            Log.e(TAG, "putRequest", e);
            onSendCommandFailed(request, e);
        }
        Log.d(TAG, "postRequest queue size=" + requestQueue.size() + ",requesting=" + requesting);
        if (handler != null && !requesting) {
            // The delay lets quick posts share one poll, because WorkerHandler removes the extra
            // poll messages. For example, three posts within 100 ms lead to one sendNextRequest.
            handler.sendEmptyMessageDelayed(WHAT_POLL_NEXT, POLL_PERIOD);
        } else {
            Log.d(TAG, "postRequest handler is null? " + (handler == null));
        }
    }

    private static final long POLL_PERIOD = 100;
}
