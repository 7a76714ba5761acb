/*
 * Updates the UI for the compositing stage: it removes the panorama shade, logs the step and
 * switches the loading text to the compound message.
 */
package com.garviza.video.plugin.specialvideo;

import com.garviza.video.plugin.R;

class PanoramaCompoundRunnable implements Runnable {
    final SpecialVideoFragment fragment;

    PanoramaCompoundRunnable(SpecialVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.cancelPanoShade();
        fragment.logger.logStep("drawPanorama" + "registerPanorama，onPanoramaTransmitFinish" + " 绘制结束，开始图片合成 ");
        fragment.tvPanoLoading.setText(R.string.pano_compound);
    }
}
