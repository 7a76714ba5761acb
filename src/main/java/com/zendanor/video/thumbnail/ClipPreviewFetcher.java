/*
 * Glide data fetcher that loads a clip's preview image by sending one preview request, keyed by
 * the clip's start timestamp, through the shared device API client. The client receives Glide's
 * callback directly. The request is built once per fetcher so that the same object can later be
 * passed to cancelRequest.
 */
package com.zendanor.video.thumbnail;

import androidx.annotation.NonNull;

import com.garviza.foundation.logger.Log;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;
import com.velravik.sdk.device.bean.AlertMsg;
import com.velravik.sdk.device.service.request.PreviewRequest;
import com.zendanor.video.preview.DeviceApiClient;
import com.zendanor.video.snap.clip.ClipInfo;

import java.io.InputStream;

public class ClipPreviewFetcher implements DataFetcher<InputStream> {
    private ClipInfo clip;
    private final PreviewRequest request;

    public ClipPreviewFetcher(ClipInfo clip) {
        this.clip = clip;
        // Built here, not in loadData, so cancel() hands the client the very instance that
        // submit() received.
        request = new PreviewRequest(new AlertMsg(clip.getStartTimestamp()));
    }

    @Override
    public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
        Log.d("DeviceClipPreviewFetcher", "submit request" + request);
        DeviceApiClient.INSTANCE.submit(request, callback);
    }

    @Override
    public void cleanup() {
    }

    @Override
    @NonNull
    public DataSource getDataSource() {
        return DataSource.REMOTE;
    }

    @Override
    public void cancel() {
        Log.d("DeviceClipPreviewFetcher", "cancel request" + request);
        DeviceApiClient.INSTANCE.cancelRequest(request);
    }

    @NonNull
    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }
}
