/*
 * Countdown used as a timeout while waiting for an HMS code. Ticks are ignored. If onFinish is
 * reached, it reports a plugin event through SmarthomeManager2 and posts HmsCodeFailedRunnable to
 * the activity's UI thread. Unless cancel() is called before the countdown ends, this failure path
 * runs.
 */
package com.garviza.video.plugin.c314;

import android.os.CountDownTimer;

import app.VelravikApplication;

import com.garviza.video.plugin.specialvideo.SpecialVideoActivity;

import com.garviza.foundation.logger.Log;
import com.huawei.smarthome.external.devicecontrol.SmarthomeManager2;

/**
 * 获取HMSCODE，定时器
 */
public class HmsCodeTimer extends CountDownTimer {
    final SpecialVideoActivity activity;

    public HmsCodeTimer(SpecialVideoActivity specialVideoActivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = specialVideoActivity;
    }

    @Override
    public void onFinish() {
        Log.d("SpecialVideoActivity", "GetHmsCode Timer countdow onFinish,and did not receive hmscode");
        Log.d("SpecialVideoActivity", "GetHmsCode Timer countdow onFinish,and did not receive hmscode");
        // Despite its name, this is a duration: milliseconds since the application's recorded
        // start time, sent with the event.
        long currentTimeMillis = System.currentTimeMillis() - VelravikApplication.getInstance().getStartTimeA();
        SmarthomeManager2 instance = SmarthomeManager2.getInstance(VelravikApplication.getInstance().getClientKey());
        String sdkVersion = VelravikApplication.getInstance().getSdkVersion();
        instance.pluginEvent(sdkVersion, "1004", 1, currentTimeMillis, "-22001");
        this.activity.runOnUiThread(new HmsCodeFailedRunnable(this));
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }
}
