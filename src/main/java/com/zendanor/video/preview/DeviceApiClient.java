/*
 * Singleton that runs preview requests against one device, one at a time, for Glide loaders.
 * submit stores each callback keyed by the request timestamp and queues the request on a lazily
 * started PreviewRequestWorker. The worker marks the request current and sends it. Its reply, send
 * failure or timeout then looks the callback up by timestamp, removes it and reports the outcome.
 * Replies arrive through the DeviceDataCallback that setCurrentDevice registers, and requests
 * handled with no device set are failed.
 */
package com.zendanor.video.preview;

import com.garviza.foundation.logger.Log;
import com.bumptech.glide.load.data.DataFetcher;
import com.velravik.sdk.Velravik;
import com.velravik.sdk.device.callback.data.OnExtendDataCallback;
import com.velravik.sdk.device.service.request.PreviewRequest;
import com.velravik.sdk.device.util.HexUtils;
import com.velravik.sdk.platform.entity.device.Device;

import java.io.InputStream;
import java.security.InvalidParameterException;
import java.util.HashMap;
import java.util.concurrent.TimeoutException;

public enum DeviceApiClient {

    INSTANCE;

    private static final String TAG = "DeviceApiClient";
    /** One worker for all decodes: a worker made per call kept its thread for good. */
    private static final rx.Scheduler.Worker DECODE_WORKER = rx.schedulers.Schedulers.io().createWorker();

    /**
     * Guards requestQueue and keeps the check of currentRequest together with setting the cancel
     * flag. The flag is volatile so the reply paths can read it without the lock.
     */
    private static final Object LOCK = new Object();

    // pending callbacks keyed by request timestamp
    HashMap<Integer, DataFetcher.DataCallback<? super InputStream>> requestQueue = new HashMap<>();

    Device currentDevice;
    private volatile boolean currentRequestCanceled;
    private OnExtendDataCallback cmdDataCallback;
    private PreviewRequest currentRequest;

    PreviewRequestWorker worker;


    /**
     * Synchronizing on this keeps two callers from starting two threads. The worker's handler is
     * created later, on its own thread, in onLooperPrepared.
     */
    private PreviewRequestWorker ensureWorker() {
        synchronized (this) {
            if (worker == null) {
                worker = new PreviewRequestWorker(this);
                worker.start();
            }
        }
        return worker;
    }

    final void sendNextRequest() {
        ensureWorker().sendNextRequest();
    }

    /**
     * A queued request, or any request that is not the current one, just loses its callback, so
     * nothing is reported for it. The current one keeps its callback. The flag makes a reply or
     * send failure skip it, while a timeout still reports it.
     */
    public void cancelRequest(PreviewRequest request) {
        ensureWorker().cancelRequest(request);
        synchronized (LOCK) {
            if (currentRequest == null || !currentRequest.equals(request)) {
                requestQueue.remove(request.getMsg().getTs());
                return;
            }
            currentRequestCanceled = true;
        }
    }

    /**
     * Drops pending callbacks, queued requests and every handler message, timeouts included, then
     * unregisters the device listener. A decode task already scheduled still runs.
     */
    public void cleanup() {
        synchronized (LOCK) {
            requestQueue.clear();
        }
        currentRequestCanceled = false;
        ensureWorker().clearRequests();
        if (currentDevice != null && cmdDataCallback != null) {
            Log.i(TAG, "clean unregister id=" + currentDevice.getDeviceId());
            Velravik.get().getDeviceSdk().cbDispatcher().extendDispatcher().unregister(currentDevice.getDeviceId(), cmdDataCallback);
        }
        currentDevice = null;
        cmdDataCallback = null;
    }

    public void clearCurrentRequestCancelFlag() {
        synchronized (LOCK) {
            currentRequestCanceled = false;
        }
    }

    private DataFetcher.DataCallback<? super InputStream> getCallback(PreviewRequest request) {
        synchronized (LOCK) {
            return requestQueue.get(request.getMsg().getTs());
        }
    }

    public PreviewRequest getCurrentRequest() {
        return currentRequest;
    }

    public Device getDevice() {
        return currentDevice;
    }

    /**
     * The callback is fetched before onRequestFinished removes it. The finally block advances the
     * queue even if the callback throws.
     */
    public void onRequestFailed(PreviewRequest request, Throwable e) {
        if (currentRequestCanceled) {
            Log.i(TAG, "onRequestFailed currentRequestCanceled " + request);
            onRequestFinished(request);
            sendNextRequest();
            return;
        }
        DataFetcher.DataCallback callback = getCallback(request);
        onRequestFinished(request);
        try {
            if (callback == null) {
                Log.e(TAG, "onRequestFailed callback not found! ts=" + request.getMsg().getTs());
            } else {
                callback.onLoadFailed(new Exception(e));
            }
        } catch (Throwable e1) {
            Log.e(TAG, "onRequestFailed request=" + request, e1);
        } finally {
            Log.d(TAG, "onRequestFailed onRequestCallbackHandled");
            sendNextRequest();
        }
    }

    public void onRequestFinished(PreviewRequest request) {
        Log.i(TAG, "onRequestFinished req ts=" + request.getMsg().getTs());
        synchronized (LOCK) {
            requestQueue.remove(request.getMsg().getTs());
        }
    }

    /**
     * The timeout is removed first so the same request cannot also fail by timing out. DecodeTask
     * advances the queue when it finishes, so nothing new is sent while a frame decodes. With no
     * callback left, the queue advances at once.
     */
    public void onRequestSuccess(PreviewRequest request, byte[] data) {
        ensureWorker().removeTimeout(request);
        if (currentRequestCanceled) {
            Log.i(TAG, "onRequestSuccess currentRequestCanceled request=" + request);
            onRequestFinished(request);
            sendNextRequest();
            return;
        }
        Log.d(TAG, "onRequestSuccess req:" + request + ",data len="
                + data.length+",thread:"+ Thread.currentThread());
        Log.v(TAG, "onRequestSuccess iframeData:" + HexUtils.toHexString(data));
        DataFetcher.DataCallback callback = getCallback(request);
        onRequestFinished(request);
        if (callback == null) {
            sendNextRequest();
            return;
        }
        DECODE_WORKER.schedule(
                new DecodeTask(this,data, request, callback));

    }

    /**
     * Advancing the queue is left to the worker's handleTimeout.
     */
    public void onRequestTimeout(PreviewRequest request) {
        DataFetcher.DataCallback callback = getCallback(request);
        onRequestFinished(request);
        if (callback == null) {
            return;
        }
        callback.onLoadFailed(new TimeoutException("request" + request + ", time out"));
    }

    /**
     * The old device's listener is unregistered before a new DeviceDataCallback is registered
     * under the new device id.
     */
    public void setCurrentDevice(Device currentDevice) {
        Log.i(TAG, "setCurrentDevice id=" + currentDevice.getDeviceId());
        if (this.currentDevice != null && cmdDataCallback != null) {
            Log.i(TAG, "setCurrentDevice unregister id=" + this.currentDevice.getDeviceId());
            Velravik.get().getDeviceSdk().cbDispatcher().extendDispatcher().unregister(this
                    .currentDevice.getDeviceId(), cmdDataCallback);
        }
        this.currentDevice = currentDevice;
        OnExtendDataCallback cmdDataCallback = new DeviceDataCallback(this);
        this.cmdDataCallback = cmdDataCallback;
        Log.i(TAG, "setCurrentDevice register " + this.currentDevice.getDeviceId());
        Velravik.get().getDeviceSdk().cbDispatcher().extendDispatcher().register(this.currentDevice.getDeviceId
                (), cmdDataCallback);
    }

    /**
     * The flag is reset only when a different request object becomes current, so marking the same
     * request again keeps a pending cancel.
     */
    public void setCurrentRequest(PreviewRequest request) {
        synchronized (LOCK) {
            if (this.currentRequest != request) {
                currentRequestCanceled = false;
            }
            this.currentRequest = request;
        }
    }

    /**
     * A second request whose timestamp is still pending is refused at once and never queued. For
     * example, with two loads at ts 42, the first is queued and the second fails immediately.
     */
    public void submit(PreviewRequest request, DataFetcher.DataCallback<? super InputStream> callback) {
        synchronized (LOCK) {
            if (!requestQueue.containsKey(request.getMsg().getTs())) {
                requestQueue.put(request.getMsg().getTs(), callback);
                ensureWorker().postRequest(request);
                return;
            }
        }
        Log.w(TAG, "put request ignored timestamp=" + request.getMsg().getTs());
        callback.onLoadFailed(new InvalidParameterException("重复timestamp " + request.getMsg().getTs()));
    }
}
