package com.velravik.video.player.panorama;

import com.garviza.foundation.logger.Log;

import d.V;
import d.n;
import d.o;

import java.io.IOException;

/**
 * Every outcome ends in one play call, and it is null when no image was saved.
 */
class ImageDownloadCallback implements o {
    final PanoramaPresenter manager;

    ImageDownloadCallback(PanoramaPresenter manager) {
        this.manager = manager;
    }

    @Override
    public void onFailure(n call, IOException e) {
        Log.e(PanoramaPresenter.TAG, "download(String imageUrl) :download failure", e);
        if (manager.view != null) {
            manager.view.play(null);
        }

    }

    @Override
    public void onResponse(n call, V response) throws IOException {
        Log.i(PanoramaPresenter.TAG, "download(String imageUrl) : download success ");
        // The paths are built from manager.imageUrl as it stands when the response arrives. The
        // body bytes are read once.
        boolean sucess = PanoramaPresenter.saveBase64Image(manager.getCachePath(manager.imageUrl),
                manager.getOutputJpgPath(manager.imageUrl), response.a().bytes());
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
