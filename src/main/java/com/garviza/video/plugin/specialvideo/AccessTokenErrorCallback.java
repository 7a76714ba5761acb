/*
 * Handles a failed access-token request during a VoIP call by logging it, adding it to the call
 * log, reporting that log and a plugin event, and then telling the user and closing the call
 * screens. The error text is built first so the call log and the plugin event carry the same code
 * and description. The toast, resetState and ActivityStack.finishAllActivities then run in that
 * order on the VoipCallActivity given to the constructor.
 */
package com.garviza.video.plugin.specialvideo;

import app.VelravikApplication;
import app.DeviceLogReportCache;

import com.garviza.foundation.logger.Log;
import com.garviza.video.plugin.R;
import com.velravik.sdk.platform.cache.UserCache;
import com.velravik.sdk.throwable.PlatformApiError;
import com.velravik.sdk.utils.LogUtil;
import com.zendanor.video.util.ActivityStack;
import com.zendanor.video.util.ToastUtil;
import com.huawei.smarthome.external.devicecontrol.SmarthomeManager2;

import rx.functions.Action1;

class AccessTokenErrorCallback implements Action1<Throwable> {
    final VoipCallActivity activity;

    AccessTokenErrorCallback(VoipCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Throwable t) {
        // Filled only for a PlatformApiError, as the platform code, a space and the description;
        // other throwables add no detail here.
        String eirrorCode = "";
        if (t instanceof PlatformApiError) {
            PlatformApiError error = (PlatformApiError) t;
            eirrorCode += error.getPlatformErrorCode() + " " + error.getErrorDescription();
        }
        Log.save(VoipCallActivity.TAG, "doVoiceCall, produceToken failed, e=" + LogUtil.codeOf(t));
        DeviceLogReportCache deviceLogReportCache = DeviceLogReportCache.getInstance();
        deviceLogReportCache.addCallLog("doVoiceCall --> produceAccessToken() failed throwable : " + t.toString()
                + " description: " + eirrorCode);
        // The report takes activity.startTimeMillis as the call start and the current time as the
        // end, and the plugin event below uses the same start to compute elapsed time.
        deviceLogReportCache.reportCallLog(activity.startTimeMillis, VelravikApplication.getInstance().getHomeId(), UserCache.getCache().getUser().getUserDecryptId(), System.currentTimeMillis(), 2, "voipCall authListener", -6003);
        SmarthomeManager2.getInstance(VelravikApplication.getInstance().getClientKey()).pluginVoipEvent(VelravikApplication.getInstance().getHomeId(), "1005",
                3, System.currentTimeMillis() - activity.startTimeMillis, "-50002 " + eirrorCode);
        ToastUtil.showShortResource(activity, R.string.net_error_can_not_use);
        activity.resetState();
        ActivityStack.finishAllActivities();
    }
}
