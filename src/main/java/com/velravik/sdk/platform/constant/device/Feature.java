/*
 * Device capability flags, each with a platform number from 0 to 43, plus a parser that turns the
 * platform's comma-separated feature string into a set of them. getFeature finds a number by
 * linear search over values() and yields null when none matches. handlerDeviceFeatures builds on
 * it, dropping nulls and non-numeric entries.
 */
package com.velravik.sdk.platform.constant.device;

import java.util.HashSet;
import java.util.Set;

public enum Feature {
    SINGLE_CONN(0),
    TRANSMISSION_ADV(1),
    AUDIO_CODE_G711A(2),
    AUDIO_CODE_PCM(3),
    TALK_CODE_G711A(4),
    TALK_CODE_PCM(5),
    SUPPORT_LED_SWITCH_CONTROL(6),
    SUPPORT_MOTION_TRACK_CONTROL(7),
    SUPPORT_CHECK_SDCARD_RECORD_PERIOD(8),
    SUPPORT_MULIT_SDCARD_RECORD_PLAN(9),
    ENLARGE(10),
    PSP(11),
    SUPPORT_SECURITY_PLAN_CONTROL(12),
    SUPPORT_DEV_WARNING_TONE_CONTROL(13),
    SUPPORT_PORTRAIT_NEW(14),
    SUPPORT_PTZ_CALIB(15),
    UPGRADE_VIDEO_PHONE2DEV(16),
    UPGRADE_VIDEO_PT2DEV_CANSPLIT(17),
    UPGRADE_VIDEO_PT2DEV_ATOM(18),
    SUPPORT_HILINK_PUSH(19),
    FISH_EYE(20),
    FISH_EYE_EXTERNAL(21),
    EAPIL_720_FISH_EYE(22),
    DVR_OR_NVR_TYPE_MULTI_CHAN(23),
    DVR_OR_NVR_NO_MULTI_CHAN(24),
    DVR_OR_NVR_TYPE_SPLIT(25),
    SUPPORT_ICR_CONTROL(26),
    SUPPORT_PTZ_DD(27),
    SUPPORT_PTZ_L_R(28),
    SUPPORT_PTZ_L_R_U_D(29),
    SUPPORT_PTZ_U_D(30),
    SUPPORT_ONE_WAY_TALK(31),
    SUPPORT_TWO_WAY_TALK(32),
    SUPPORT_UPGRADE(33),
    SUPPORT_SPEAKER(34),
    SUPPORT_DETECTION_VOICE(35),
    SUPPORT_DETECTION_MOTION(36),
    SUPPORT_SD(37),
    SUPPORT_CLOUD_STORAGE(38),
    SUPPORT_MIC(39),
    SUPPORT_BATTERY(40),
    SUPPORT_PIR(41),
    SUPPORT_SUSPEND(42),
    SUPPORT_FLOOD_LIGHT(43);

    private final int value;

    Feature(int value) {
        this.value = value;
    }


    public static Feature getFeature(int value) {
        for (Feature item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        // Null marks a number outside 0 to 43, so callers other than the parser must check for it.
        return null;
    }

    /**
     * Reads the platform's feature list, a comma-separated string of feature numbers ("1,7,12").
     * Unknown numbers and blank entries are skipped.
     */
    public static Set<Feature> handlerDeviceFeatures(String deviceFeature) {
        // A HashSet drops repeats, so "7,7" gives a single SUPPORT_MOTION_TRACK_CONTROL, and the
        // result has no set order. The method never returns null, even for null input.
        Set<Feature> features = new HashSet<>();
        if (deviceFeature == null) {
            return features;
        }
        for (String item : deviceFeature.split(",")) {
            // Trimming lets "1, 7" parse. An empty piece, as in "1,,7", is skipped before
            // parseInt.
            item = item.trim();
            if (item.isEmpty()) {
                continue;
            }
            try {
                Feature feature = getFeature(Integer.parseInt(item));
                if (feature != null) {
                    features.add(feature);
                }
            } catch (NumberFormatException e) {
                // not a feature number
            }
        }
        return features;
    }
}
