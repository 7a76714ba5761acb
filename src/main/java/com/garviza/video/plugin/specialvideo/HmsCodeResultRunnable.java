/*
 * Runs on the main thread after a failed code request and chooses one of three outcomes from the
 * result code. Code -1000 resets state and asks for an app update. Codes -1006 and -2006 reset
 * state and show the trial-ended notice. Every other code records the failure, shows the failure
 * message and finishes all activities.
 */
package com.garviza.video.plugin.specialvideo;

import app.VelravikApplication;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.platform.cache.UserCache;
import com.zendanor.video.util.ActivityStack;

class HmsCodeResultRunnable implements Runnable {
    final HmsCodeCallback listener;
    final int resultCode;

    HmsCodeResultRunnable(HmsCodeCallback hsmcode, int code) {
        listener = hsmcode;
        resultCode = code;
    }

    @Override
    public void run() {
        if (resultCode == -1000) {
            listener.host.activity.resetState();
            Log.i("SpecialVideoActivity", "initAccount, getHmsCode failed, not support");
            listener.host.activity.traceLogger.info("SpecialVideoActivity initAccount init huaweiPlatform start not support code");
            listener.host.activity.traceLogger.trace("SpecialVideoActivity initAccount init huaweiPlatform start not support code");
            listener.host.activity.showUpdateAppDialog();
        } else if (resultCode != -1006 && resultCode != -2006) {
            Log.i("SpecialVideoActivity", "initAccount, getHmsCode failed, exit now");
            listener.host.activity.traceLogger.trace("SpecialVideoActivity initAccount init huaweiPlatform onFailure1 erro !");
            listener.host.activity.traceLogger.info("SpecialVideoActivity initAccount init huaweiPlatform onFailure1 erro !");
            listener.host.activity.traceLogger.record(listener.host.startTime, VelravikApplication.getInstance().getSdkVersion(),
                    UserCache.getCache().getUser().getUserDecryptId(), System.currentTimeMillis(), 2, "getHmsCode", -1);
            listener.host.activity.showGetHmsCodeFailed();
            ActivityStack.finishAllActivities();
        } else {
            // Only -1006 and -2006 reach this branch, and the activity stays open.
            listener.host.activity.resetState();
            listener.host.activity.showTrialEnded();
        }

    }
}
