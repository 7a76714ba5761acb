/*
 * Shows a captured screenshot on the live-video fragment. It sets the record image's visibility
 * and cancels any running fade. If the preview panel is hidden, it fades the panel in. It then
 * loads the file into the preview with Glide and starts the fragment's fade-out of the panel.
 */
package com.zendanor.video.device.videotype;

import android.animation.ObjectAnimator;
import android.view.View;

import com.garviza.video.plugin.R;

class ShowScreenshotRunnable implements Runnable {
  final LiveVideoFragment fragment;

  final boolean visible;

  final String path;

  ShowScreenshotRunnable(LiveVideoFragment fragment, boolean visible,String path) {
    this.fragment = fragment;
    this.visible = visible;
    this.path=path;
  }

  @Override
  public void run() {
    fragment.imgRecord.setVisibility(visible ? View.VISIBLE : View.GONE);
    ObjectAnimator fadeAnimator = fragment.fadeAnimator;
    // Cancelling first keeps an earlier fade-out from hiding the panel while the new image
    // appears.
    if (fadeAnimator != null) fadeAnimator.cancel();
    // The 100 ms fade-in runs only when the panel is not shown, so a visible panel is not flashed
    // back to transparent.
    if (!fragment.screenshotRl.isShown()) {
      fragment.screenshotRl.setVisibility(View.VISIBLE);
      ObjectAnimator.ofFloat(fragment.screenshotRl, "alpha", 0, 1)
          .setDuration(100).start();
    }
    // A missing or unreadable file shows the default screenshot drawable, which is also the
    // placeholder while loading; a loaded bitmap cross-fades in over 400 ms.
    com.bumptech.glide.Glide.with(fragment.getContext()).asBitmap().load("file://" + path)
        .apply(new com.bumptech.glide.request.RequestOptions().error(R.drawable.temp_defalt_screenshot).placeholder(R.drawable.temp_defalt_screenshot))
        .transition(com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions.withCrossFade(400))
        .into(fragment.ivScreenShotPerview);
    fragment.fadeOutView(fragment.screenshotRl);
  }
}
