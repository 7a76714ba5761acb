/*
 * Applies a newly received panorama URL on the main thread. A non-empty URL is stored, the dialog
 * is shown in its loaded state and the image is loaded into overall with caching off. An empty or
 * null URL shows the dialog in its empty state.
 */
package com.garviza.video.plugin.specialvideo;

import android.text.TextUtils;

import com.garviza.video.plugin.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zendanor.video.base.context.BaseApplication;

class PanoramaUrlRunnable implements Runnable {
    final SpecialVideoFragment fragment;
    final String url;

    PanoramaUrlRunnable(SpecialVideoFragment specialVideoFragment, String url) {
        fragment = specialVideoFragment;
        this.url = url;
    }

    @Override
    public void run() {
        if (!TextUtils.isEmpty(url)) {
            // Stored so that PanoramaFailureRunnable can restore this image if a later drawing
            // fails.
            fragment.panoramaUrl = url;
            fragment.showPanoramaDialog(false);
            Glide.with(BaseApplication.context)
                    .load(url)
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.first_panorama)
                            .error(R.drawable.first_panorama)
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                    )
                    .into(fragment.overall);
        } else {
            fragment.showPanoramaDialog(true);
        }
    }
}
