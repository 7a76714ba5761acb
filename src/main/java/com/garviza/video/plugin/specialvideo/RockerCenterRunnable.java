/*
 * Task that sends a DIRECTION_CENTER move to the device through the fragment's PTZ controller and
 * logs it. It reaches the fragment through the RockerListener that owns it.
 */
package com.garviza.video.plugin.specialvideo;

import com.garviza.foundation.logger.Log;
import com.zendanor.video.widget.RockerView;

class RockerCenterRunnable implements Runnable {
    final RockerListener rockerListener;

    RockerCenterRunnable(RockerListener rockerListener) {
        this.rockerListener = rockerListener;
    }

    @Override
    public void run() {
        rockerListener.fragment.ptzController.move(rockerListener.fragment.device, RockerView.RockerDirection.DIRECTION_CENTER);
        Log.i("SpecialVideoFragment", "rockerView onFinish:  postDelayed: DIRECTION_CENTER");
    }
}
