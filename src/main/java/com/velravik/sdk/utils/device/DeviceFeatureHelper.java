/*
 * Answers capability questions about a Device from its feature set and its own getters. Most
 * checks return false for a null device and then split on isTransmission. Devices whose features
 * include TRANSMISSION_ADV are judged by an explicit feature flag, while other devices get a fixed
 * default for each capability. The remaining checks read one flag, or delegate to a Device getter
 * behind the same null guard.
 */
package com.velravik.sdk.utils.device;

import com.velravik.sdk.platform.constant.device.Feature;
import com.velravik.sdk.platform.entity.device.Device;

public class DeviceFeatureHelper {

    public static boolean isPortrait(Device device) {
        return device != null && device.isPortrait();

    }

    /**
     * Transmission devices are half duplex when they advertise one-way talk or lack two-way talk,
     * so a device with neither flag gives true. Other devices are half duplex only with the
     * one-way flag, so neither flag gives false.
     */
    public static boolean isHalfDuplex(Device d) {
        if (d == null) {
            return false;
        }
        if (isTransmission(d)) {
            return d.getFeatures().contains(Feature.SUPPORT_ONE_WAY_TALK) || !d.getFeatures().contains(Feature.SUPPORT_TWO_WAY_TALK);
        } else {
            if (d.getFeatures().contains(Feature.SUPPORT_ONE_WAY_TALK)) {
                return true;
            }

            if (d.getFeatures().contains(Feature.SUPPORT_TWO_WAY_TALK)) {
                return false;
            }
            return false;
        }
    }

    /**
     * Non-transmission devices always count as single-connection; transmission devices need the
     * SINGLE_CONN flag.
     */
    public static boolean isSingleConnection(Device d) {
        if (d == null) {
            return false;
        }
        if (isTransmission(d)) {
            return d.getFeatures().contains(Feature.SINGLE_CONN);
        } else {
            return true;
        }
    }

    /**
     * Both branches test SUPPORT_UPGRADE, so that flag alone decides for every non-null device.
     */
    public static boolean isSupportUpgrade(Device d) {
        if (d == null) {
            return false;
        }
        if (isTransmission(d)) {
            return d.getFeatures().contains(Feature.SUPPORT_UPGRADE);
        } else {
            return d.getFeatures().contains(Feature.SUPPORT_UPGRADE);
        }
    }

    /**
     * Both branches test UPGRADE_VIDEO_PT2DEV_CANSPLIT, so that flag alone decides for every
     * non-null device.
     */
    public static boolean isSupportUpgradeOTA(Device d) {
        if (d == null) {
            return false;
        }
        if (isTransmission(d)) {
            return d.getFeatures().contains(Feature.UPGRADE_VIDEO_PT2DEV_CANSPLIT);
        } else {
            return d.getFeatures().contains(Feature.UPGRADE_VIDEO_PT2DEV_CANSPLIT);
        }
    }

    /**
     * Speaker, voice detection, motion detection, SD, cloud storage and MIC all follow one
     * pattern. They default to true for non-transmission devices and need their flag otherwise.
     */
    public static boolean isSupportSpeaker(Device d) {
        if (d == null) {
            return false;
        }
        if (isTransmission(d)) {
            return d.getFeatures().contains(Feature.SUPPORT_SPEAKER);
        }
        return true;
    }

    public static boolean isSupportDetectionVoice(Device d) {
        if (d == null) {
            return false;
        }
        if (isTransmission(d)) {
            return d.getFeatures().contains(Feature.SUPPORT_DETECTION_VOICE);
        }
        return true;
    }

    public static boolean isSupportDetectionMotion(Device d) {
        if (d == null) {
            return false;
        }
        if (isTransmission(d)) {
            return d.getFeatures().contains(Feature.SUPPORT_DETECTION_MOTION);
        }
        return true;
    }

    public static boolean isSupportSD(Device d) {
        if (d == null) {
            return false;
        }
        if (isTransmission(d)) {
            return d.getFeatures().contains(Feature.SUPPORT_SD);
        }
        return true;
    }

    public static boolean isSupportCloud(Device d) {
        if (d == null) {
            return false;
        }
        if (isTransmission(d)) {
            return d.getFeatures().contains(Feature.SUPPORT_CLOUD_STORAGE);
        }
        return true;
    }

    public static boolean isSupportMIC(Device d) {
        if (d == null) {
            return false;
        }
        if (isTransmission(d)) {
            return d.getFeatures().contains(Feature.SUPPORT_MIC);
        }
        return true;
    }

    /**
     * Battery and PIR default to false for non-transmission devices, the opposite of the
     * speaker-to-MIC checks.
     */
    public static boolean isSupportBattery(Device d) {
        if (d == null) {
            return false;
        }
        if (isTransmission(d)) {
            return d.getFeatures().contains(Feature.SUPPORT_BATTERY);
        }
        return false;
    }

    public static boolean isSupportPIR(Device d) {
        if (d == null) {
            return false;
        }
        if (isTransmission(d)) {
            return d.getFeatures().contains(Feature.SUPPORT_PIR);
        }
        return false;
    }

    /**
     * Reads the flag directly, with no transmission split.
     */
    public static boolean isSupportPtzCalib(Device d) {
        return d != null && d.getFeatures().contains(Feature.SUPPORT_PTZ_CALIB);

    }

    /**
     * Both branches test SUPPORT_SUSPEND. isSupportLedSwitchControl relies on this result.
     */
    public static boolean isSuspend(Device d) {
        if (d == null) {
            return false;
        }
        if (isTransmission(d)) {
            return d.getFeatures().contains(Feature.SUPPORT_SUSPEND);
        } else {
            return d.getFeatures().contains(Feature.SUPPORT_SUSPEND);
        }
    }

    public static boolean isSupportFloodLight(Device d) {
        if (d == null) {
            return false;
        }
        return d.getFeatures().contains(Feature.SUPPORT_FLOOD_LIGHT);
    }

    /**
     * True only when the voice ability list exists and has at least one entry.
     */
    public static boolean isSupportVoiceControl(Device d) {
        return d != null && d.getVoiceAbilityList() != null && d.getVoiceAbilityList().size() > 0;
    }

    /**
     * Has no null guard, so the device must be non-null. Every caller in this class checks for
     * null before calling it.
     */
    public static boolean isTransmission(Device d) {
        return d.getFeatures().contains(Feature.TRANSMISSION_ADV);
    }

    /**
     * This and the checks after it forward to Device getters, returning false for a null device.
     */
    public static boolean isSupportPspFunc(Device d) {
        if (d == null) {
            return false;
        }
        return d.isSupportPsp();

    }

    public static boolean isSupportPtz(Device d) {
        if (d == null) {
            return false;
        }
        return d.isSupportPtz();

    }

    public static boolean isSupportElectronicEnlarge(Device d) {
        if (d == null) {
            return false;
        }
        return d.isSupportElecEnlarge();

    }

    public static boolean isSupportMotionTrackControl(Device d) {
        if (d == null) {
            return false;
        }
        return d.isSupportMotionTrackControl();

    }

    public static boolean isSupportInfraredHub(Device d) {
        if (d == null) {
            return false;
        }
        return d.isSupportIR();

    }

    public static boolean isSupportSecurityPlanControl(Device d) {
        if (d == null) {
            return false;
        }
        return d.isSupportSecurityPlanControl();

    }

    public static boolean isSupportMulitSdcardRecordPlan(Device d) {
        if (d == null) {
            return false;
        }
        return d.isSupportMulitSdcardRecordPlan();

    }

    public static boolean isSupportCheckSdcardRecordPeriod(Device d) {
        if (d == null) {
            return false;
        }
        return d.isSupportCheckSdcardRecordPeriod();

    }


    public static boolean isSupportDevWaringToneControl(Device d) {
        if (d == null) {
            return false;
        }
        return d.isSupportDevWaringToneControl();
    }

    /**
     * A device with SUPPORT_SUSPEND reports LED switch control even when its own getter would say
     * false.
     */
    public static boolean isSupportLedSwitchControl(Device d) {
        if (d == null) {
            return false;
        }
        if (isSuspend(d)) {
            return true;
        }
        return d.isSupportLedSwitchControl();
    }

    public static boolean isSupportHilinkPush(Device d) {
        if (d == null) {
            return false;
        }
        return d.isSupportHilinkPush();
    }
}
