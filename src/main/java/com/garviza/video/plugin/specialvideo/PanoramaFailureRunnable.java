/*
 * Shows a failed panorama drawing on the main thread. It removes the shade and loading view and
 * shows a failure toast, then either restores the last panorama or falls back to the empty state.
 * Whether panoramaUrl, set by PanoramaUrlRunnable, is empty decides which.
 */
package com.garviza.video.plugin.specialvideo;

import android.text.TextUtils;

import com.garviza.video.plugin.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zendanor.video.base.context.BaseApplication;
import com.zendanor.video.util.ToastUtil;

class PanoramaFailureRunnable implements Runnable {
    final SpecialVideoFragment fragment;

    PanoramaFailureRunnable(SpecialVideoFragment specialVideoFragment) {
        fragment = specialVideoFragment;
    }

    @Override
    public void run() {
        fragment.logger.log("drawPanoramaregisterPanorama，onPanoramaFailure 绘制结束，合成图片失败  在主线程展示");
        fragment.cancelPanoShade();
        fragment.hidePanoLoading();
        ToastUtil.showShortResource(BaseApplication.context, R.string.draw_panorama_failure);
        // With a stored URL, the previous image is reloaded into overall and
        // showPanoramaDialog(false) is called; with none, showPanoramaDialog(true) is called.
        if (!TextUtils.isEmpty(fragment.panoramaUrl)) {
            if (fragment.getActivity() != null) {
                // Memory and disk caching are both turned off, so the image is fetched again
                // rather than served from a cached copy.
                Glide.with(fragment.getActivity())
                        .load(fragment.panoramaUrl)
                        .apply(new RequestOptions().placeholder(R.drawable.first_panorama).error(R.drawable.first_panorama).skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)).into(fragment.overall);
            }
            fragment.showPanoramaDialog(false);
            return;
        }
        fragment.showPanoramaDialog(true);
    }
}
