/*
 * Relays the result of a remote device deletion to the IRemoteControlCallback. On success it first
 * clears local per-device data for each entry in the service's devInfos list and then reports
 * success. On failure it only forwards the HTTP code and error message.
 */
package com.zendanor.video.remote;

import android.os.RemoteException;

import com.garviza.foundation.device.DeviceIdSanitizer;
import com.velravik.sdk.platform.entity.deviceinfo.PlugDevInfo;
import com.velravik.sdk.utils.LogUtil;
import com.zendanor.video.remote.task.RemoteDeleteDeviceTask;
import com.zendanor.video.util.PreferenceUtil;
import com.huawei.smarthome.plugin.communicate.IRemoteControlCallback;

class DeleteDeviceCallback implements RemoteDeleteDeviceTask.TaskListener {
    private final RemoteControlService.RemoteControlBinder holder;
    private final IRemoteControlCallback callback;

    DeleteDeviceCallback(RemoteControlService.RemoteControlBinder holder, IRemoteControlCallback callback) {
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public void onSuccess(int httpCode, String data) {
        try {
            for (PlugDevInfo element : holder.service.devInfos) {
                // Entries with a null device id skip the cleanup but are still logged.
                if (null != element.getDevice_id()) {
                    // The terms version is reset first, then the stored user data, keyed by the
                    // sanitized id, is cleared.
                    holder.service.voipController.saveTermsVersion(element.getDevice_id(), false, "current");
                    PreferenceUtil.clearUserData(DeviceIdSanitizer.sanitize(element.getDevice_id()));
                }
                LogUtil.s(RemoteControlService.TAG, "deleteDevice, success, callback removeDeviceConfig deviceId: " + element.getDevice_id());
            }
            // Success is reported only after the whole list is processed, and the server data is
            // passed through.
            callback.onSuccess(httpCode, "delete device success", data);
        } catch (RemoteException e) {
            LogUtil.s(RemoteControlService.TAG, "deleteDevice, success, callback remote ex=" + e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int httpCode, String errorMsg) {
        try {
            callback.onFailure(httpCode, "delete device error", errorMsg);
        } catch (RemoteException e) {
            LogUtil.s(RemoteControlService.TAG, "deleteDevice, failed, callback remote ex=" + e.getMessage());
            e.printStackTrace();
        }
    }
}
