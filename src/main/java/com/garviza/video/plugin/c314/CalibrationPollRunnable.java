/*
 * Runs one delayed calibration-status query for SpecialVideoFragment.deviceId. It reaches the
 * fragment through the CalibrationListener that scheduled it.
 */
package com.garviza.video.plugin.c314;

import com.garviza.video.plugin.specialvideo.SpecialVideoFragment;

class CalibrationPollRunnable implements Runnable {
    final  CalibrationListener listener;

    CalibrationPollRunnable(CalibrationListener calibrationListener) {

        this.listener=calibrationListener;
    }

    /**
     * 轮询标定状态
     */
    @Override
    public void run() {
        this.listener.fragment.startVideo.queryCalibrationStatus(SpecialVideoFragment.deviceId);
    }
}
