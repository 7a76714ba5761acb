/*
 * Moves the panorama UI to its composing stage: it closes the panorama dialog and changes the
 * loading text to the compose message.
 */
package com.garviza.video.plugin.tagpick.control.view;

import com.garviza.video.plugin.R;

class PanoramaComposeRunnable implements Runnable {
    final PaneContainerView container;

    PanoramaComposeRunnable(PaneContainerView container) {
        this.container = container;
    }

    @Override
    public void run() {
        container.dismissPanoDialog();
        container.tvPanoLoading.setText(R.string.pano_compound);
    }
}
