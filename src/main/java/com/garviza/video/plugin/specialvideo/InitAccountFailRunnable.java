/*
 * Posted to the UI thread by HmsAccountCallback when getHmsCode fails with any code other than
 * -1000. It logs the failure, shows the getHmsCode-failed message on the activity reached through
 * outer.outer, then finishes all activities in ActivityStack.
 */
package com.garviza.video.plugin.specialvideo;

import com.velravik.sdk.utils.LogUtil;
import com.zendanor.video.util.ActivityStack;

class InitAccountFailRunnable implements Runnable {
    final HmsAccountCallback outer;

    InitAccountFailRunnable(HmsAccountCallback outer) {
                this.outer = outer;
    }
    @Override
    public void run() {
        LogUtil.e("SpecialVideoActivity", "forceInitAccount, onFailure1 erro !");
        outer.outer.activity.traceLogger.trace("SpecialVideoActivity initAccount init huaweiPlatform onFailure1 erro !");
        outer.outer.activity.traceLogger.info("SpecialVideoActivity initAccount init huaweiPlatform onFailure1 erro !");
        outer.outer.activity.showGetHmsCodeFailed();
        ActivityStack.finishAllActivities();
    }
}
