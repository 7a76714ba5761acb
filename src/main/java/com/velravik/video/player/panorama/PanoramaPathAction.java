/*
 * Decides from the server's panorama record whether to download the image. A non-empty server MD5
 * that differs from the local md5 starts a download. Otherwise the local JPEG for imagePath is
 * played, or null when the local md5 or the server URL is empty.
 */
package com.velravik.video.player.panorama;

import android.text.TextUtils;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.platform.result.iotdevice.GetDevicePanoramaResult;

import rx.functions.Action1;

class PanoramaPathAction implements Action1<GetDevicePanoramaResult> {
    final PanoramaPresenter manager;
    final String md5;
    final String imagePath;

    PanoramaPathAction(PanoramaPresenter manager, String md5, String imagePath) {
        this.manager = manager;
        this.md5 = md5;
        this.imagePath = imagePath;
    }

    @Override
    public void call(GetDevicePanoramaResult getDevicePanoramaResult) {
        Log.d(PanoramaPresenter.TAG, "getPanoramaPath call " + getDevicePanoramaResult.toString());
        // Example: a server MD5 of "b" and a local md5 of "a" start a download; an empty server
        // MD5, or one equal to md5, falls through to the else branch.
        if (!TextUtils.isEmpty(getDevicePanoramaResult.getImageMd5())
                && !getDevicePanoramaResult.getImageMd5().equals(md5)) {
            Log.d(PanoramaPresenter.TAG, "getPanoramaPath() need download and start download");
            manager.downloadImage(getDevicePanoramaResult.getImageUrl());
        } else {
            Log.d(PanoramaPresenter.TAG, "getPanoramaPath not need download");
            if (manager.view != null) {
                // An empty local md5 plays null even when the server reports a URL, and an empty
                // server URL plays null even when md5 is set.
                if (md5.equals("") || getDevicePanoramaResult.getImageUrl().isEmpty()) {
                    manager.view.play(null);
                } else {
                    manager.view.play(manager.getOutputJpgPath(imagePath));
                }
            }
        }

    }
}
