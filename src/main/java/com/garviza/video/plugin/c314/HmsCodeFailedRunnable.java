/*
 * Runs on the UI thread once the HMS code countdown ends. It shows the get_hmscode_failed message
 * with a fixed code suffix, then finishes all activities tracked by ActivityStack.
 */
package com.garviza.video.plugin.c314;

import com.garviza.video.plugin.R;
import com.zendanor.video.util.ActivityStack;
import com.zendanor.video.util.ToastUtil;

/**
 * 无法获取到HMSCODE
 */
class HmsCodeFailedRunnable implements Runnable {
    final HmsCodeTimer timer;

    HmsCodeFailedRunnable(HmsCodeTimer hmsCodeTimer) {
        this.timer=hmsCodeTimer;
    }

    @Override
    public void run() {

        ToastUtil.showShortMessage(this.timer.activity.getApplicationContext(), this.timer.activity.getString(R.string.get_hmscode_failed) + "(3001)");
        ActivityStack.finishAllActivities();
    }
}
