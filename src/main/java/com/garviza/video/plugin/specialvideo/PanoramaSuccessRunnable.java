/*
 * Shows a finished panorama on the main thread. It hides the loading overlay, shows a completion
 * toast and clears the fragment's processing flag. It then loads the result url into the overall
 * view with Glide and reports a drawPanorama event.
 */
package com.garviza.video.plugin.specialvideo;

import app.VelravikApplication;

import com.garviza.foundation.logger.Log;
import com.garviza.video.plugin.R;
import com.bumptech.glide.request.RequestOptions;
import com.velravik.sdk.platform.cache.UserCache;
import com.zendanor.video.base.context.BaseApplication;
import com.zendanor.video.util.ToastUtil;

class PanoramaSuccessRunnable implements Runnable {
    final SpecialVideoFragment fragment;
    final String url;

    PanoramaSuccessRunnable(SpecialVideoFragment fragment, String url) {
        this.fragment = fragment;
        this.url = url;
    }

    @Override
    public void run() {
        fragment.logger.logStep("drawPanorama" + "registerPanorama，onPanoramaSuccess" + " 在主线程展示");
        Log.d("registerPanorama", "into runOnUiThread");
        fragment.hidePanoLoading();
        ToastUtil.showShortResource(BaseApplication.context, R.string.draw_panorama_end);
        // The flag is cleared before the activity check, so it is reset even when the image load
        // is skipped.
        SpecialVideoFragment.setPanoramaProcessing(fragment, false);
        // Glide.with needs a live activity, and a detached fragment returns null here.
        if (fragment.getActivity() != null) {
            // Memory and disk caching are both off, so the image always comes from the url instead
            // of a cached copy. The panorama_bg drawable shows while loading and on error.
            com.bumptech.glide.Glide.with(fragment.getActivity())
                    .load(url)
                    .apply(
                            new RequestOptions()
                                    .placeholder(R.drawable.panorama_bg)
                                    .error(R.drawable.panorama_bg)
                                    .skipMemoryCache(true)
                                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                    )
                    .into(fragment.overall);
        }
        Log.d("registerPanorama", "into runOnUiThread 2");
        // The event carries the device id, the SDK version, the user's decrypted id, the current
        // time in ms, and the fixed values 1 and 0.
        fragment.logger.reportEvent(fragment.deviceId, VelravikApplication.getInstance().getSdkVersion(), UserCache.getCache().getUser().getUserDecryptId(), System.currentTimeMillis(), 1, "drawPanorama", 0);
        Log.d("registerPanorama", "into runOnUiThread 3");
    }
}
