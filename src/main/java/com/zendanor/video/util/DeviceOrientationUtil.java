/*
 * Reads a per-user, per-device install orientation from ConfigStore and tests a Device's feature
 * set for the two fish-eye flags.
 */
package com.zendanor.video.util;

import app.VelravikApplication;

import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.cache.UserCache;
import com.velravik.sdk.platform.constant.device.Feature;
import com.velravik.sdk.platform.entity.device.Device;
import com.zendanor.video.config2.ConfigStore;

public class DeviceOrientationUtil {
    /**
     * The key is account name + device id + "InstallOrientation", e.g. user u and device d1 give
     * "ud1InstallOrientation"; when no value is stored, the result is 1 for an external fish-eye
     * device and 0 otherwise.
     */
    public static int getInstallOrientation(String deviceId){
        if(isFishEyeExternal(DeviceCache.getInstance().getDevice(deviceId))){
            return ConfigStore.getInstance(VelravikApplication.getInstance())
                    .getInt(UserCache.getCache().getUser().getUserAccountName() + deviceId + "InstallOrientation", 1);
        }
        return  ConfigStore.getInstance(VelravikApplication.getInstance())
                .getInt(UserCache.getCache().getUser().getUserAccountName() + deviceId + "InstallOrientation", 0);
    }
    public static boolean isFishEye(Device device) {
        // A null device counts as not fish-eye instead of throwing.
        return device != null && device.getFeatures().contains(Feature.FISH_EYE);
    }
    public static boolean isFishEyeExternal(Device device) {
        return device != null && device.getFeatures().contains(Feature.FISH_EYE_EXTERNAL);
    }
}
