/*
 * Follows a calibration run through settings callbacks. A save that reports DOING shows a toast
 * and queries the device's status. Each load that reports DOING schedules CalibrationPollRunnable
 * to query again 15 seconds later. COMPLETED or ERROR shows a result toast and calls
 * finishCalibration on the fragment. The poll loop keeps going only while loads report DOING. Any
 * other status stops it silently.
 */
package com.garviza.video.plugin.c314;

import com.garviza.video.plugin.specialvideo.SpecialVideoFragment;
import com.garviza.video.plugin.R;
import com.zendanor.video.base.context.BaseApplication;
import com.zendanor.video.settings.configure.calibration.CalibrationStatus;
import com.zendanor.video.settings.configure.listener.SettingsChangeListener;
import com.zendanor.video.util.ToastUtil;

/**
 * 等待观察标定状态
 */
public class CalibrationListener implements SettingsChangeListener {
    final SpecialVideoFragment fragment;

    public CalibrationListener(SpecialVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfigureLoaded(CalibrationStatus calibrationStatus) {
        switch (calibrationStatus) {
            case COMPLETED:
                ToastUtil.showShortResource(BaseApplication.appContext, R.string.setting_calibrating_completed);
                this.fragment.finishCalibration();
                return;
            case DOING:
                // Each DOING result posts exactly one new poll on the fragment's handler, 15000 ms
                // out, so one load schedules one follow-up query.
                this.fragment.handler.postDelayed(new CalibrationPollRunnable(this), 15000);
                return;
            case ERROR:
                ToastUtil.showShortResource(BaseApplication.appContext, R.string.setting_calibrating_failed);
                this.fragment.finishCalibration();
                return;
            // Any other status ends polling without a toast and without calling finishCalibration.
            default:
                return;
        }
    }

    @Override
    public void onConfigureSaved(CalibrationStatus calibrationStatus) {
        switch (calibrationStatus) {
            case DOING:
                ToastUtil.showShortResource(BaseApplication.appContext, R.string.setting_calibrating);
                this.fragment.startVideo.queryCalibrationStatus(SpecialVideoFragment.deviceId);
                return;
            case ERROR:
                ToastUtil.showShortResource(BaseApplication.appContext, R.string.setting_calibrating_failed);
                this.fragment.finishCalibration();
                return;
            // COMPLETED and other statuses are ignored on save; only DOING starts the query and
            // only ERROR ends calibration here.
            default:
                return;
        }
    }
}
