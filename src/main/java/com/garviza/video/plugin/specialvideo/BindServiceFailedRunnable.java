/*
 * Handles a failed service bind on the main thread. It logs the result code and both messages,
 * writes trace and info lines and a timing record through the host activity's traceLogger, shows
 * the fetch-failure message, and then finishes every activity on ActivityStack. All of its state
 * comes from the HmsCodeBindCallback host, which supplies both activity and startTime.
 */
package com.garviza.video.plugin.specialvideo;

import app.VelravikApplication;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.platform.cache.UserCache;
import com.zendanor.video.util.ActivityStack;

class BindServiceFailedRunnable implements Runnable {
    final HmsCodeBindCallback host;
    final int resultCode;
    final String message;//响应消息
    final String detail;

    BindServiceFailedRunnable(HmsCodeBindCallback bindCallback, int code, String message, String detail) {
        host = bindCallback;
        resultCode = code;
        this.message = message;
        this.detail = detail;
    }

    @Override
    public void run() {
        Log.i("SpecialVideoActivity", new StringBuilder().append("initAccount, bindService failed, resultCode=").append(resultCode).append(", s=").append(message).append(", s1=").append(detail).toString());
        host.activity.traceLogger.trace("SpecialVideoActivity initAccount init huaweiPlatform onFailure1 erro !");
        host.activity.traceLogger.info("SpecialVideoActivity initAccount init huaweiPlatform onFailure1 erro !");
        // The record spans from host.startTime to the current time and is tagged with the SDK
        // version and the cached user's decrypted id.
        host.activity.traceLogger.record(host.startTime, VelravikApplication.getInstance().getSdkVersion(),
                UserCache.getCache().getUser().getUserDecryptId(), System.currentTimeMillis(), 2, "getHmsCode", -1);
        host.activity.showGetHmsCodeFailed();
        ActivityStack.finishAllActivities();
    }
}
