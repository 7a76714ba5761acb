/*
 * Shows the panorama for a delivered path. A non-empty path is stored in panoPath, hides the
 * first-draw prompt and is loaded into the overall image. An empty or null path shows the prompt
 * and the default picture instead.
 */
package com.garviza.video.plugin.tagpick.control.view;

import android.text.TextUtils;

import app.VelravikApplication;

import com.garviza.video.plugin.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.velravik.sdk.utils.LogUtil;

class PanoramaPathRunnable implements Runnable {
    final PaneContainerView container;
    final String path;

    PanoramaPathRunnable(PaneContainerView container, String path) {
        this.container = container;
        this.path = path;
    }

    @Override
    public void run() {
        // TextUtils.isEmpty treats null and "" alike, so both take the default branch.
        if (!TextUtils.isEmpty(path)) {
            // Stored so that PanoramaFailureRunnable can restore this image after a later failed
            // draw.
            container.panoPath = path;
            LogUtil.s(PaneContainerView.TAG, "onPanoramaPath, path is not null, load panorama");
            container.controlFirstDrawShow(false);
            // The memory and disk caches are skipped, so each load reads the source afresh rather
            // than an older image cached for the same path.
            Glide.with(VelravikApplication.getInstance().getApplicationContext())
                    .load(path)
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.panorama_default)
                            .error(R.drawable.panorama_default)
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE))
                    .into(container.overall);
        } else {
            LogUtil.s(PaneContainerView.TAG, "onPanoramaPath, path is empty, load default");
            container.controlFirstDrawShow(true);
            container.overall.setImageResource(R.drawable.panorama_default);
        }
    }
}
