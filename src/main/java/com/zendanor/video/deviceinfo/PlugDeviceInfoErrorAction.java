/*
 * Handles failure of the plug-device-info request. It resets the view, reacts by platform error
 * code, then logs and reports the failed step with the start time captured at construction. Every
 * branch except the log-only codes and 100014 clears the stored pre-auth data.
 */
package com.zendanor.video.deviceinfo;

import app.VelravikApplication;
import app.DeviceLogReportCache;

import com.garviza.foundation.logger.Log;
import com.garviza.video.plugin.R;
import com.velravik.sdk.platform.cache.UserCache;
import com.velravik.sdk.throwable.PlatformApiError;
import com.zendanor.video.auth.PreAuthStorageHelper;

import rx.functions.Action1;

class PlugDeviceInfoErrorAction implements Action1<Throwable> {
    final PlugDeviceManager owner;
    /**
     * Time the request began, supplied by the caller and used as the start of the failure report.
     */
    final long startTime;


    PlugDeviceInfoErrorAction(PlugDeviceManager owner, long startTime) {
        this.owner = owner;
        this.startTime = startTime;
    }

    @Override
    public void call(Throwable throwable) {
        Log.e(PlugDeviceManager.LOG_TAG, "getPlugDeviceInfo error ", throwable);
        Log.d(PlugDeviceManager.LOG_TAG, "loading-dingwei getPlugDeviceInfo throwable " + throwable.getMessage());
        owner.view.resetState();
        long endTime = System.currentTimeMillis();
        long sdkUsedTime = VelravikApplication.get().getLoadingStartTime();
        if ((throwable instanceof PlatformApiError)) {
            PlatformApiError platformApiError = (PlatformApiError) throwable;
            int errorCode = platformApiError.getPlatformErrorCode();
            Log.i(PlugDeviceManager.LOG_TAG, "getPlugDeviceInfo PlatformApiError : " + errorCode);

            // Codes in this set, including Integer.MAX_VALUE, only produce a log line, with no
            // view change and no data clearing.
            if (errorCode == 80020 || errorCode == 80021 || errorCode == 1001 || errorCode == 1005
                    || errorCode == 1007 || errorCode == 80009 || errorCode == Integer.MAX_VALUE) {
                Log.i(PlugDeviceManager.LOG_TAG, "getPlugDeviceInfo : 过期和被迫下线已经在内部处理");
            } else if (errorCode == 100014) {
                owner.view.refreshDeviceList();
                Log.i(PlugDeviceManager.LOG_TAG, "getPlugDeviceInfo : onFirstDeviceOffline");
            } else if (errorCode == 100043) {
                PreAuthStorageHelper.getInstance().clearData();
                Log.i(PlugDeviceManager.LOG_TAG, "getPlugDeviceInfo : onDeviceShareError");
                owner.view.finishPage();
            } else if (VelravikApplication.get().shouldShowRoleError() && errorCode == 2002) {
                PreAuthStorageHelper.getInstance().clearData();
                owner.view.hideLoadingDialog();
                Log.i(PlugDeviceManager.LOG_TAG, "getPlugDeviceInfo : onRoleError");
            } else if (errorCode == 100043) {
                PreAuthStorageHelper.getInstance().clearData();
                owner.view.showCloudTip(VelravikApplication.get().getString(R.string.error_plug_device));
            } else if (errorCode == 2002) {
                PreAuthStorageHelper.getInstance().clearData();
                owner.view.showCloudTip(VelravikApplication.get().getString(R.string.error_plug_device_o) + " " + errorCode);
                Log.i(PlugDeviceManager.LOG_TAG, "getPlugDeviceInfo : onErrorGetPlugDevice 2002");
            } else {
                Log.i(PlugDeviceManager.LOG_TAG, "getPlugDeviceInfo : unexpected error code");
                PreAuthStorageHelper.getInstance().clearData();
                owner.view.showCloudTip(VelravikApplication.get().getString(R.string.error_plug_device_o) + " " + errorCode);
            }

        } else {
            // Throwables that are not PlatformApiError clear pre-auth and show the trial-ended
            // view.
            PreAuthStorageHelper.getInstance().clearData();
            owner.view.showTrialEnded();
        }
        DeviceLogReportCache deviceLogReportCache = DeviceLogReportCache.getInstance();
        deviceLogReportCache.addLoginLog("RemoteControlService    " + "loading-dingwei getPlugDeviceInfo throwable " + throwable.getMessage());
        // The reported code is the platform code when there is one, and -7003 otherwise.
        int mErrorCode = (throwable instanceof PlatformApiError) ? (((PlatformApiError) throwable).getPlatformErrorCode()) : -7003;
        deviceLogReportCache.reportLoginLog(startTime, VelravikApplication.get().getDeviceId2(), UserCache.getCache().getUser().getUserDecryptId(), System.currentTimeMillis(), 2, "PlugGetDeviceInfo", mErrorCode);
    }
}
