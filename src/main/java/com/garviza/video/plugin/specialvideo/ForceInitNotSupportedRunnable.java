/*
 * UI-thread step of HmsAccountCallback's failure path for code -1000. Reaching the activity
 * through outer.outer, it resets the activity's state, logs the unsupported case to the trace
 * logger and LogUtil, then shows the update-app dialog.
 */
package com.garviza.video.plugin.specialvideo;

import com.velravik.sdk.utils.LogUtil;

class ForceInitNotSupportedRunnable implements Runnable {
    final HmsAccountCallback outer;
    ForceInitNotSupportedRunnable(HmsAccountCallback outer) {
        this.outer = outer;
    }
    @Override
    public void run() {
        outer.outer.activity.resetState();
        outer.outer.activity.traceLogger.info("SpecialVideoActivity initAccount init huaweiPlatform start not support code");
        outer.outer.activity.traceLogger.trace("SpecialVideoActivity initAccount init huaweiPlatform start not support code");
        LogUtil.e("SpecialVideoActivity", "forceInitAccount, init huaweiPlatform start not support code");
        outer.outer.activity.showUpdateAppDialog();
    }
}
