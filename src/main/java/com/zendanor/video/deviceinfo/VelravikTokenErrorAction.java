/*
 * Handles failure of the access-token request. It logs the error and reports the failed
 * ProduceAccessToken step with code -7003 and the captured start time. It sends a plugin event
 * when running inside the smart-home host, then resets the view and shows the trial-ended screen.
 */
package com.zendanor.video.deviceinfo;

import app.VelravikApplication;
import app.DeviceLogReportCache;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.platform.cache.UserCache;
import com.velravik.sdk.throwable.PlatformApiError;
import com.huawei.smarthome.external.devicecontrol.SmarthomeManager2;

import rx.functions.Action1;

class VelravikTokenErrorAction implements Action1<Throwable> {
    final PlugDeviceManager owner;
    final long startTime;

    VelravikTokenErrorAction(PlugDeviceManager owner, long startTime) {
        this.owner = owner;
        this.startTime = startTime;
    }

    @Override
    public void call(Throwable throwable) {
        DeviceLogReportCache deviceLogReportCache = DeviceLogReportCache.getInstance();

        // Elapsed milliseconds since the application's loading start, sent with the smart-home
        // event; a start 2500 ms before now gives 2500.
        long sdkUsedTime = System.currentTimeMillis() - VelravikApplication.get().getLoadingStartTime();
        deviceLogReportCache.addLoginLog("RemoteControlService    " + "loading-dingwei getVelravikToken throwable " + throwable.getMessage());
        Log.e(PlugDeviceManager.LOG_TAG, "getVelravikToken error ", throwable);
        deviceLogReportCache.reportLoginLog(startTime, VelravikApplication.get().getDeviceId2(), UserCache.getCache().getUser().getUserDecryptId(), System.currentTimeMillis(), 2, "ProduceAccessToken", -7003);

        // The platform code is used when available and 1 otherwise. It is appended as text to
        // -11001, so code 80020 gives the string -1100180020 and a non-platform error gives
        // -110011.
        int errorCode = (throwable instanceof PlatformApiError) ? (((PlatformApiError) throwable).getPlatformErrorCode()
        ) : 1;
        if (VelravikApplication.isInSmarthome()) {
            SmarthomeManager2.getInstance(VelravikApplication.get().getAppContext()).pluginEvent(VelravikApplication.get().getDeviceId2(), "1004", 1, sdkUsedTime, "-11001" + errorCode);
        }

        // The view is reset only after reporting, so the trial-ended screen is the last thing
        // shown.
        owner.view.resetState();
        Log.i(PlugDeviceManager.LOG_TAG, "getVelravikToken onNetError");
        owner.view.showTrialEnded();
    }
}
