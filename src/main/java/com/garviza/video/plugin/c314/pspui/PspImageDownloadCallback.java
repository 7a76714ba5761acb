/*
 * Receives the result of an OkHttp image download for one visit point. It saves the body under the
 * adapter's image path for that point_id, then refreshes the row.
 */
package com.garviza.video.plugin.c314.pspui;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.platform.entity.iotdevice.VisitPoint;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import java.io.IOException;

class PspImageDownloadCallback implements Callback {

    final PspPointAdapter adapter;
    final VisitPoint point;
    final int position;

    PspImageDownloadCallback(PspPointAdapter adapter, VisitPoint point, int position) {
        this.adapter = adapter;
        this.point = point;
        this.position = position;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Log.d(adapter.TAG, "download failure");

    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // A non-success response is closed here, since its body is never read.
        if (!response.isSuccessful()) {
            Log.d(adapter.TAG, "download failure");
            response.close();
            return;
        }
        Log.d(adapter.TAG, "download success");
        // bytes() reads the whole body into memory and closes it. OkHttp runs this callback off
        // the main thread, so the row refresh goes through notifyItemChangedOnUi.
        PspPointAdapter.writeBase64File(adapter.getPspImagePath(point.getPoint_id()), response.body().bytes());
        adapter.notifyItemChangedOnUi(position);
        Log.d(adapter.TAG, "save success");
    }
}
