package com.garviza.video.plugin.tagpick.control.view;

import app.VelravikApplication;

import com.garviza.video.plugin.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zendanor.video.base.context.BaseApplication;
import com.zendanor.video.util.ToastUtil;

/**
 * Completes a successful panorama draw: it hides the loading view, shows the end toast, hides the
 * first-draw prompt and loads the new image from url into the overall view.
 */
class PanoramaSuccessRunnable implements Runnable {
    final PaneContainerView container;
    final String url;

    PanoramaSuccessRunnable(PaneContainerView container, String url) {
        this.container = container;
        this.url = url;
    }

    @Override
    public void run() {
        container.hidePanoLoading();
        ToastUtil.showShortResource(BaseApplication.appContext, R.string.draw_panorama_end);
        container.controlFirstDrawShow(false);
        // Caching is off, so a cached picture cannot stand in for the new one. The url is not
        // stored in panoPath, so a later failure restores the last path given to
        // PanoramaPathRunnable.
        Glide.with(VelravikApplication.getInstance().getApplicationContext())
                .load(url)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.panorama_default)
                        .error(R.drawable.panorama_default)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(container.overall);
    }
}
