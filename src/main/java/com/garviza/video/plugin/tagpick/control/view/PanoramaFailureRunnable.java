package com.garviza.video.plugin.tagpick.control.view;

import android.text.TextUtils;

import app.VelravikApplication;

import com.garviza.video.plugin.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.velravik.sdk.utils.LogUtil;
import com.zendanor.video.base.context.BaseApplication;
import com.zendanor.video.util.ToastUtil;

/**
 * Handles a failed panorama draw. It closes the dialog and the loading view and shows a failure
 * toast. It then either reloads the last panorama from panoPath or, when none is stored, shows the
 * first-draw prompt. The code is used only in the log.
 */
class PanoramaFailureRunnable implements Runnable {
    final PaneContainerView container;
    final String code;

    PanoramaFailureRunnable(PaneContainerView container, String code) {
        this.container = container;
        this.code = code;
    }

    @Override
    public void run() {
        container.dismissPanoDialog();
        container.hidePanoLoading();
        ToastUtil.showShortResource(BaseApplication.appContext, R.string.draw_panorama_failure);
        // PanoramaPathRunnable sets panoPath for any non-empty path, so an earlier panorama can be
        // restored here.
        if (!TextUtils.isEmpty(container.panoPath)) {
            // An IllegalArgumentException from the load is logged, and the prompt is still hidden
            // afterwards.
            try {
                Glide.with(VelravikApplication.getInstance().getApplicationContext())
                        .load(container.panoPath)
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.panorama_default)
                                .error(R.drawable.panorama_default)
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.NONE))
                        .into(container.overall);
            } catch (IllegalArgumentException e) {
                LogUtil.s(PaneContainerView.TAG, "onPanoramaFailure, e = " + e.getMessage());
            }
            // A previous panorama exists, so the first-draw prompt stays hidden.
            container.controlFirstDrawShow(false);
        } else {
            LogUtil.d(PaneContainerView.TAG, "onPanoramaFailure: code = " + code);
            container.controlFirstDrawShow(true);
        }
    }
}
