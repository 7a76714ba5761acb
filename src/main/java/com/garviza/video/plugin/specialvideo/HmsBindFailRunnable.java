/*
 * Reports a failed bind for an HmsCodeCallback's activity. It writes the failure to the trace
 * logger and LogUtil, asks the activity to show the getHmsCode-failed message, then finishes every
 * activity in ActivityStack.
 */
package com.garviza.video.plugin.specialvideo;

import com.velravik.sdk.utils.LogUtil;
import com.zendanor.video.util.ActivityStack;

public class HmsBindFailRunnable implements Runnable {
    final com.garviza.video.plugin.c314.HmsCodeCallback outer;
    final int code;
    final String message;
    final String response;

    public HmsBindFailRunnable(com.garviza.video.plugin.c314.HmsCodeCallback outer, int code, String message, String response) {
        this.outer = outer;
        this.code = code;
        this.message = message;
        this.response = response;
    }
    @Override
    public void run() {
        outer.activity.traceLogger.trace("SpecialVideoActivity initAccount init huaweiPlatform onFailure1 erro !");
        outer.activity.traceLogger.info("SpecialVideoActivity initAccount init huaweiPlatform onFailure1 erro !");
        // Code, message and response are joined with no separator, so 3, "x" and "y" append "3xy"
        // to the log text.
        LogUtil.s("SpecialVideoActivity", "forceInitAccount, bind  onFailure erro !" + code + message + response);
        outer.activity.showGetHmsCodeFailed();
        ActivityStack.finishAllActivities();
    }
}
