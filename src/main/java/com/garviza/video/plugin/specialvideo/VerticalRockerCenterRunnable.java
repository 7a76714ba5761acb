/*
 * When run, logs the step and sends the centre direction through the fragment's ptzController for
 * the fragment's device, reached through the vertical rocker listener it holds.
 */
package com.garviza.video.plugin.specialvideo;

import com.garviza.foundation.logger.Log;
import com.zendanor.video.widget.RockerView;

class VerticalRockerCenterRunnable implements Runnable {
    final VerticalRockerListener holder;

    VerticalRockerCenterRunnable(VerticalRockerListener verticalRockerListener) {
        this.holder = verticalRockerListener;
    }

    @Override
    public void run() {
        Log.i("SpecialVideoFragment", "verticalRockerView onFinish:  postDelayed: DIRECTION_CENTER");
        // The fragment and device are read when this runs, not when it is built.
        this.holder.fragment.ptzController.move(this.holder.fragment.device, RockerView.RockerDirection.DIRECTION_CENTER);
    }
}
