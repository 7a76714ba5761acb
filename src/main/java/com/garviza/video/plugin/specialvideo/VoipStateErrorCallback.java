/*
 * Handles a failed VoIP state query by still starting the call. It refreshes the device when
 * DeviceCache lacks it and calls startCallSession, the same preparation VoipStateCallback does for
 * NO_ANSWER but without requesting a token. It then logs the failure and reports the call log and
 * a plugin event carrying the platform error text, leaving the activity open.
 */
package com.garviza.video.plugin.specialvideo;

import app.VelravikApplication;
import app.DeviceLogReportCache;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.cache.UserCache;
import com.velravik.sdk.throwable.PlatformApiError;
import com.velravik.sdk.utils.LogUtil;
import com.huawei.smarthome.external.devicecontrol.SmarthomeManager2;

import rx.functions.Action1;

class VoipStateErrorCallback implements Action1<Throwable> {
    final VoipCallActivity activity;

    VoipStateErrorCallback(VoipCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Throwable t) {
        // Filled only for a PlatformApiError, as the platform code, a space and the description.
        String errorCode = "";
        if (t instanceof PlatformApiError) {
            PlatformApiError error = (PlatformApiError) t;
            errorCode += error.getPlatformErrorCode() + " " + error.getErrorDescription();
        }
        Log.save(VoipCallActivity.TAG, "doMessage, getVoipState failed, e=" + LogUtil.codeOf(t));

        if (DeviceCache.getInstance().getDevice(activity.deviceId) == null) {
            activity.callPresenter.onRefresh();
        }
        activity.startCallSession();

        DeviceLogReportCache deviceLogReportCache = DeviceLogReportCache.getInstance();
        deviceLogReportCache.addCallLog("doMessage -- getVoipState() -->  velravik produceT or get void state (code) failed throwable : " + t.toString()
                + " description: " + errorCode);
        // The report spans from activity.startTimeMillis to now, with the same fixed arguments
        // that AccessTokenErrorCallback uses.
        deviceLogReportCache.reportCallLog(activity.startTimeMillis, VelravikApplication.getInstance().getHomeId(), UserCache.getCache().getUser().getUserDecryptId(), System.currentTimeMillis(), 2, "voipCall authListener", -6003);
        SmarthomeManager2.getInstance(VelravikApplication.getInstance().getClientKey()).pluginVoipEvent(VelravikApplication.getInstance().getHomeId(), "0",
                3, System.currentTimeMillis() - activity.startTimeMillis, "-50002 " + errorCode);
    }
}
