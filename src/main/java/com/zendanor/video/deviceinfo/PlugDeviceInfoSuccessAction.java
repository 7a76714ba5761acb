/*
 * Handles a successful plug-device-info response for one device. It resets the view, may show a
 * loading dialog, reports the step, and picks a screen from the device's PlugDevStatus. A missing
 * result or status is reported with code -7004 and ends there. Statuses outside the four handled
 * groups report success but change no screen.
 */
package com.zendanor.video.deviceinfo;

import android.text.TextUtils;

import app.VelravikApplication;
import app.DeviceLogReportCache;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.platform.cache.UserCache;
import com.velravik.sdk.platform.entity.v5.PlugDevStatus;
import com.velravik.sdk.platform.result.v5.deviceinfo.PlugGetDeviceInfoResult;
import com.zendanor.video.base.context.BaseApplication;
import com.zendanor.video.config2.ConfigStore;

import rx.functions.Action1;

class PlugDeviceInfoSuccessAction implements Action1<PlugGetDeviceInfoResult> {
    final PlugDeviceManager owner;
    final String deviceId;
    /**
     * Start time captured by the caller, used only for the failure report below.
     */
    final long startTime;

    PlugDeviceInfoSuccessAction(PlugDeviceManager owner, String deviceId, long startTime) {
        this.owner = owner;
        this.deviceId = deviceId;
        this.startTime = startTime;
    }

    @Override
    public void call(PlugGetDeviceInfoResult plugGetDeviceInfoResult) {
        Log.d(PlugDeviceManager.LOG_TAG, "getPlugDeviceInfo success");
        DeviceLogReportCache deviceLogReportCache = DeviceLogReportCache.getInstance();
        deviceLogReportCache.addLoginLog("RemoteControlService  " + "loading-dingwei getPlugDeviceInfo success ");
        long endTime = System.currentTimeMillis();
        long sdkUsedTime = VelravikApplication.get().getLoadingStartTime();
        owner.view.resetState();
        ConfigStore Preferences = ConfigStore.getInstance(BaseApplication.context);
        // As in DeviceDispatchRunnable, only a stored 1 shows the loading dialog; a missing value
        // reads as 0 and leaves it hidden.
        int have_message = Preferences.getIntForPackage("need_to_messageActivity", 0);
        if (have_message == 1){
            owner.view.showLoadingDialog();
        }

        // A null result and a result with no status for this device are handled alike: logged,
        // reported with code -7004, and no screen chosen.
        if (plugGetDeviceInfoResult == null || plugGetDeviceInfoResult.getPlugDevStatus(deviceId) == null) {
            Log.d(PlugDeviceManager.LOG_TAG, "getPlugDeviceInfo == null");
            deviceLogReportCache.addLoginLog("RemoteControlService  " + "loading-dingwei getPlugDeviceInfo success  plugGetDeviceInfoResult.getPlugDevStatus()==null !!! ");
            deviceLogReportCache.reportLoginLog(startTime, VelravikApplication.get().getDeviceId2(), UserCache.getCache().getUser().getUserDecryptId(), System.currentTimeMillis(), 2, "PlugGetDeviceInfo", -7004);
            return;
        }
        Log.d(PlugDeviceManager.LOG_TAG, "getPlugDeviceInfo != null");
        deviceLogReportCache.addLoginLog("RemoteControlService  " + "loading-dingwei getPlugDeviceInfo success   plugGetDeviceInfoResult.getPlugDevStatus()" + plugGetDeviceInfoResult.getPlugDevStatus(deviceId).getType());
        // The success report uses the owner's startTime, while the failure report above
        // uses this action's startTime.
        deviceLogReportCache.reportLoginLog(owner.startTime, VelravikApplication.get().getDeviceId2(), UserCache.getCache().getUser().getUserDecryptId(), System.currentTimeMillis(), 1, "PlugGetDeviceInfo", 0);


        Log.d(PlugDeviceManager.LOG_TAG, "plugDevStatus is " + plugGetDeviceInfoResult.getPlugDevStatus(deviceId));
        // ISMY hands the full Device to showDevice, the same call DeviceDispatchRunnable makes for
        // a cached device of GetType.MINE; MAYBEMY passes only the owner account to showPlayUrl.
        if (plugGetDeviceInfoResult.getPlugDevStatus(deviceId) == PlugDevStatus.ISMY) {
            Log.d(PlugDeviceManager.LOG_TAG, "getPlugDeviceInfo == PlugDevStatus.ISMY");
            owner.view.showDevice(plugGetDeviceInfoResult.getDevice(deviceId));
        } else if (plugGetDeviceInfoResult.getPlugDevStatus(deviceId) == PlugDevStatus.MAYBEMY) {
            owner.view.showPlayUrl(plugGetDeviceInfoResult.getDevice(deviceId).getOwnerAccount());
            Log.d(PlugDeviceManager.LOG_TAG, "getPlugDeviceInfo == PlugDevStatus.MAYBEMY");
        } else if (plugGetDeviceInfoResult.getPlugDevStatus(deviceId) == PlugDevStatus.ISOTHER || plugGetDeviceInfoResult.getPlugDevStatus(deviceId) == PlugDevStatus.ISOTHER_HAS_CLOUD) {
            Log.d(PlugDeviceManager.LOG_TAG, "getPlugDeviceInfo == PlugDevStatus.isother");
            // A non-empty third-party owner name is shown with flag true. If it is null or empty,
            // the device's owner account is shown with flag false instead.
            if (TextUtils.isEmpty(plugGetDeviceInfoResult.getDeviceThirdOwnerName(deviceId))) {

                Log.d(PlugDeviceManager.LOG_TAG, "getPlugDeviceInfo == PlugDevStatus.isother onGetPlugDeviceIsOthers false");
                owner.view.setDeviceChecked(plugGetDeviceInfoResult.getDevice(deviceId).getOwnerAccount(), false);
            } else {
                owner.view.setDeviceChecked(plugGetDeviceInfoResult.getDeviceThirdOwnerName(deviceId), true);
            }
        } else if (plugGetDeviceInfoResult.getPlugDevStatus(deviceId) == PlugDevStatus.SHARE || plugGetDeviceInfoResult.getPlugDevStatus(deviceId) == PlugDevStatus.VELRAVIK_SHARE) {
            Log.d(PlugDeviceManager.LOG_TAG, "getPlugDeviceInfo == PlugDevStatus.share");
            owner.view.showDeviceDetail(plugGetDeviceInfoResult.getDevice(deviceId));
        }
    }
}
