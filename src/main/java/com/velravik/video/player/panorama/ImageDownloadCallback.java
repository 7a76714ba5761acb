/*
 * OkHttp callback for the panorama image download. A network failure or a failed save plays null,
 * and a successful save plays the local JPEG path derived from the presenter's imageUrl.
 */
package com.velravik.video.player.panorama;

import com.garviza.foundation.logger.Log;

import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;

import java.io.IOException;

class ImageDownloadCallback implements Callback {
    final PanoramaPresenter manager;

    ImageDownloadCallback(PanoramaPresenter manager) {
        this.manager = manager;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Log.e(PanoramaPresenter.TAG, "download(String imageUrl) :download failure", e);
        if (manager.view != null) {
            manager.view.play(null);
        }

    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        Log.i(PanoramaPresenter.TAG, "download(String imageUrl) : download success ");
        // Both paths come from manager.imageUrl as read at response time, not from the request in
        // call, and bytes() reads the whole body into memory.
        boolean sucess = PanoramaPresenter.saveBase64Image(manager.getCachePath(manager.imageUrl),
                manager.getOutputJpgPath(manager.imageUrl), response.body().bytes());
        if (sucess) {
            Log.d(PanoramaPresenter.TAG, "download(String imageUrl) : save success");
            if (manager.view != null) {
                manager.view.play(manager.getOutputJpgPath(manager.imageUrl));
            }
        } else {
            if (manager.view != null) {
                manager.view.play(null);
            }
        }
    }
}
