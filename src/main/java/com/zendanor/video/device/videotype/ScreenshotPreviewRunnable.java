/*
 * Shows a screenshot preview on the cloud-and-SD fragment: it sets the record icon's visibility,
 * fades the preview container in if it is not on screen, loads the image file with Glide, then
 * calls fadeOutView on the container.
 */
package com.zendanor.video.device.videotype;

import android.animation.ObjectAnimator;
import android.view.View;

import com.garviza.video.plugin.R;

class ScreenshotPreviewRunnable implements Runnable {
    final CloudAndSdFragment cloudFragment;
    final boolean visible;
    final String filePath;

    ScreenshotPreviewRunnable(CloudAndSdFragment cloudFragment, boolean visible, String filePath) {
        this.cloudFragment = cloudFragment;
        this.visible = visible;
        this.filePath = filePath;
    }

    @Override
    public void run() {
        cloudFragment.imgRecord.setVisibility(visible ? View.VISIBLE : View.GONE);
        // Cancels a pending hide so it cannot hide the container that is about to be shown.
        if (cloudFragment.hideAnimator != null) {
            cloudFragment.hideAnimator.cancel();
        }

        // isShown is also false when an ancestor is hidden; the fade runs from alpha 0 to 1 over
        // 100 ms.
        if (!cloudFragment.screenshotRl.isShown()) {
            cloudFragment.screenshotRl.setVisibility(View.VISIBLE);
            ObjectAnimator.ofFloat(cloudFragment.screenshotRl, "alpha", 0.0F, 1.0F).setDuration(100L).start();
        }

        com.bumptech.glide.Glide.with(cloudFragment.getContext()).asBitmap().load("file://" + filePath)
                .apply(new com.bumptech.glide.request.RequestOptions().error(R.drawable.temp_defalt_screenshot)
                        .placeholder(R.drawable.temp_defalt_screenshot))
                .transition(com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions.withCrossFade(400)).into(cloudFragment.ivScreenShotPerview);
        cloudFragment.fadeOutView(cloudFragment.screenshotRl);
    }
}
