/*
 * Turns one device reply into a PNG stream for a Glide data callback, running as an RxJava action
 * on the client's decode worker. It parses the raw bytes into a PreviewResponse, decodes its
 * I-frame data at the request's timestamp and hands the stream to the callback, or reports a
 * failure. Whatever happens, the finally block asks the client to send the next queued request, so
 * the next request goes out only after decoding ends.
 */
package com.zendanor.video.preview;

import app.VelravikApplication;

import com.garviza.foundation.logger.Log;
import com.bumptech.glide.load.data.DataFetcher;
import com.velravik.sdk.device.service.request.PreviewRequest;
import com.velravik.sdk.device.service.response.PreviewResponse;
import com.zendanor.video.alarmthumb.FrameDecoder;

import java.io.ByteArrayInputStream;

class DecodeTask implements rx.functions.Action0 {

    final DeviceApiClient client;
    final byte[] data;
    final PreviewRequest request;
    final DataFetcher.DataCallback callback;

    DecodeTask(DeviceApiClient client,byte[] data, PreviewRequest request, DataFetcher.DataCallback callback) {
        this.client = client;
        this.data = data;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void call() {
        try {
            PreviewResponse response = new PreviewResponse(data);
            response.parse();
            ByteArrayInputStream inputStream = new FrameDecoder(VelravikApplication.getInstance(), 4)
                    .decodeToPng(request.getMsg().getTs(), true, response.getIframeData());
            // A null stream means the decoder produced nothing without throwing, so it is reported
            // as a failure and the callback still learns the load ended.
            if (inputStream != null)
                callback.onDataReady(inputStream);
            else {
                Log.e("DeviceApiClient", "onRequestSuccess decoder.decode error");
                callback.onLoadFailed(new NullPointerException("inputStream is null, decode failed"));
            }
        } catch (Throwable e) {
            // On a parse or decode exception the failure is reported through onLoadFailed.
            Log.e("DeviceApiClient", "onRequestSuccess parse response or decode error", e);
            // onLoadFailed takes an Exception, so an Error such as OutOfMemoryError is wrapped
            // rather than cast.
            callback.onLoadFailed(e instanceof Exception ? (Exception) e : new Exception(e));
        } finally {
            Log.d("DeviceApiClient", "onRequestSuccess onRequestCallbackHandled");
            client.sendNextRequest();
        }
    }
}
