/*
 * Answers per-device feature questions by running DeviceHelper model checks in a fixed order and
 * returning on the first match; in every is*Compat method deviceVersion is only logged. The NPS
 * name and offering lookups fetch the current device from DeviceCache, keyed by the application's
 * getSdkVersion() value, and fall back to plugin-level values, the offering through DeviceModel.
 * isJsonRecListCompat is the only check that compares a ROM version, through versionGreaterThan
 * against JSON_REC_LIST_VERSION.
 */
package com.garviza.video.plugin.c314.compat;

import androidx.annotation.NonNull;

import app.VelravikApplication;

import com.garviza.foundation.logger.Log;
import com.garviza.foundation.format.DeviceIdLogFormatter;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.utils.LogUtil;
import com.velravik.sdk.utils.device.DeviceHelper;

import java.util.Arrays;

/**
 * Per-device feature compatibility checks.
 */
public class DeviceFeatureCompat {

    private static final String LOG_TAG = "DeviceFeatureCompat";
    public static final String DEVICE_VERSION_201 = "201.0.0.18";

    public static final String DV_KIT_VERSION = "1.0.0.52";
    /**
     * Escaped because String.split takes a regex; a bare "." would match every character and leave
     * no parts.
     */
    public static final String VERSION_SEPARATOR_REGEX = "\\.";
    /**
     * Minimum ROM version for GD devices in isJsonRecListCompat; an equal version passes.
     */
    private static final String JSON_REC_LIST_VERSION = "1.0.0.76";

    public static boolean isDvKitSettingCompat(Device device, String deviceVersion) {
        // The log line dereferences device, so a null device throws before any check runs.
        Log.d(LOG_TAG, "isDvKitSettingCompat, dev=" + device.getProductCode() + ", ver=" + deviceVersion);

        // This gate runs first: on an unsupported flavor the result is false for every device, the
        // models below included.
        if (VelravikApplication.isDvKitUnsupportedFlavor()) {
            return false;
        }

        if (DeviceHelper.isHQ3SDevice(device)) {
            return true;
        }

        if (DeviceHelper.isRQ3LDevice(device)) {
            return true;
        }

        if (DeviceHelper.isDZDevice(device)) {
            return true;
        }

        return false;
    }

    public static boolean isFaceDetectionCompat(Device device, String deviceVersion) {
        Log.d(LOG_TAG, "isFaceDetectionCompat, dev=" + device.getProductCode() + ", ver=" + deviceVersion);

        if (DeviceHelper.isGDDevice(device)) {
            return true;
        }

        if (DeviceHelper.isHQ9SDevice(device)) {
            return true;
        }
        if (DeviceHelper.isHQ5sDevice(device)) {
            return true;
        }

        return false;
    }

    public static boolean isLocalVideoManagerCompat(Device device, String deviceVersion) {
        Log.d(LOG_TAG, "isLocalVideoManagerCompat, dev=" + device.getProductCode() + ", ver=" + deviceVersion);

        if (DeviceHelper.isDZDevice(device)) {
            return true;
        }

        return false;
    }

    public static boolean isPlanOffDeviceCompat(Device device, String deviceVersion) {
        Log.d(LOG_TAG, "isPlanOffDeviceCompat, dev=" + device.getProductCode() + ", ver=" + deviceVersion);

        if (DeviceHelper.isDZDevice(device)) {
            return true;
        }

        return false;
    }

    public static boolean isSDCardCompat(Device device, String deviceVersion) {
        Log.d(LOG_TAG, "isSDCardCompat, dev=" + device.getProductCode() + ", ver=" + deviceVersion);

        // The default is reversed here: every device except GD counts as supporting an SD card.
        if (DeviceHelper.isGDDevice(device)) {
            return false;
        }

        return true;
    }

    public static boolean isShareManagerCompat(Device device, String deviceVersion) {
        Log.d(LOG_TAG, "isShareManagerCompat, dev=" + device.getProductCode() + ", ver=" + deviceVersion);

        if (DeviceHelper.isDZDevice(device)) {
            return true;
        }

        if (DeviceHelper.isHQ8Device(device)) {
            return true;
        }

        return false;
    }

    public static boolean isVolumeSettingCompat(Device device, String deviceVersion) {
        Log.d(LOG_TAG, "isVolumeSettingCompat, dev=" + device.getProductCode() + ", ver=" + deviceVersion);

        if (DeviceHelper.isHQ3SDevice(device)) {
            return true;
        }

        if (DeviceHelper.isDZDevice(device)) {
            return true;
        }

        if (DeviceHelper.isRQ3LDevice(device)) {
            return true;
        }

        return false;
    }

    public static String getDeviceNpsSpCacheName() {

        String sdkVersion = VelravikApplication.getInstance().getSdkVersion();
        // The key is the value returned by getSdkVersion(), passed as is; a null device skips both
        // model checks and falls through to the default name.
        Device device = DeviceCache.getInstance().getDevice(sdkVersion);
        Log.d(LOG_TAG, "getDeviceNpsSpCacheName current dev=" +
            DeviceIdLogFormatter.format(sdkVersion));
        if (device != null) {

            // GD3K is tested before DZ3K, and the first match wins.
            if (DeviceHelper.isGD3KDevice(device)) {
                Log.d(LOG_TAG, "getDeviceNpsSpCacheName, isGD3KDevice");
                return "gd013k";
            }

            if (DeviceHelper.isDZ3KDevice(device)) {
                Log.d(LOG_TAG, "getDeviceNpsSpCacheName, isDZ3KDevice");
                return "dz013k";
            }
        }

        Log.d(LOG_TAG, "getDeviceNpsSpCacheName, plugin level name=hq8c25k");

        // Default name for any other device, or when no device was found.
        return "hq8c25k";
    }

    public static boolean isJsonRecListCompat(@NonNull Device device) {

        // Checked before the general GD branch, so this model needs no ROM version.
        if (DeviceHelper.isGD3KDevice(device)) {
            return true;
        }

        if (DeviceHelper.isGDDevice(device)) {

            // Missing ROM info or a missing current version counts as compatible.
            if (device.getRomInfo() == null || device.getRomInfo().deviceRomCurVer == null) {
                Log.d(LOG_TAG, "isJsonRecListCompat, rom version is null");
                return true;
            }

            boolean flag = versionGreaterThan(device.getRomInfo().deviceRomCurVer, JSON_REC_LIST_VERSION);
            Log.d(LOG_TAG, "isJsonRecListCompat, flag=" + flag + ", rom=" + device.getRomInfo().deviceRomCurVer);
            return flag;
        }

        // Any device that is neither GD3K nor GD gets false.
        return false;
    }

    /**
     * candidate 是否 大于等于 testElement
     */
    private static boolean versionGreaterThan(String candidate, String testElement) {
        if (candidate == null || testElement == null) {
            return false;
        }

        String[] candidates = candidate.split(VERSION_SEPARATOR_REGEX);
        String[] testElements = testElement.split(VERSION_SEPARATOR_REGEX);

        LogUtil.d(LOG_TAG, "versionGreaterThan candidates are = " + candidate + Arrays.toString(candidates) + testElement + Arrays.toString(testElements));

        // Only four-part versions are compared; "1.0.76" splits into three parts and gives false.
        if (candidates.length != 4 || testElements.length != 4) {
            return false;
        }
        int[] candidateNumbers = new int[4];
        int[] testNumbers = new int[4];
        // A non-numeric part, such as in "1.0.0.b1", raises NumberFormatException, which is caught
        // below and gives false.
        try {
            for (int i = 0; i < 4; i++) {
                candidateNumbers[i] = Integer.parseInt(candidates[i]);
                testNumbers[i] = Integer.parseInt(testElements[i]);
            }
        } catch (Exception ex) {
            LogUtil.e(LOG_TAG, "versionGreaterThan exception parsing numbers e = " + ex.getMessage());
            return false;
        }
        LogUtil.d(LOG_TAG, "versionGreaterThan candidates are = " + Arrays.toString(candidateNumbers) + Arrays.toString(testNumbers));

        // the first differing part decides
        for (int i = 0; i < 4; i++) {
            if (candidateNumbers[i] > testNumbers[i]) {
                return true;
            }
            if (candidateNumbers[i] < testNumbers[i]) {
                return false;
            }
        }

        // All four parts were equal, so equal versions return true, matching the "greater than or
        // equal" rule in the doc comment.
        return true;
    }

    public static String getDeviceNpsOffering() {
        String sdkVersion = VelravikApplication.getInstance().getSdkVersion();
        Device device = DeviceCache.getInstance().getDevice(sdkVersion);
        Log.d(LOG_TAG, "getDeviceNpsOffering current dev=" + DeviceIdLogFormatter.format(sdkVersion));
        if (device != null) {

            if (DeviceHelper.isGD3KDevice(device)) {
                Log.d(LOG_TAG, "getDeviceNpsOffering, isGD3KDevice");
                return "SHEP-SC0-HEPro 3K";
            }

            if (DeviceHelper.isDZ3KDevice(device)) {
                Log.d(LOG_TAG, "getDeviceNpsOffering, isDZ3KDevice");
                return "SHEP-SC0-HES 3K";
            }
        }

        // The fallback comes from DeviceModel, which returns the fixed offering for this plugin's
        // model.
        String offering = DeviceModel.getNpsOfferingForModel();
        Log.d(LOG_TAG, "getDeviceNpsOffering, plugin level offering=" + offering);
        return offering;
    }
}
