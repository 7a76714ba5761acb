/*
 * Answers model questions for a plugin built for a single model: every method compares the fixed
 * string "hq8c25k" instead of reading a device, so the results cannot change at runtime. With that
 * value, isHq8c25kModel, isHq8Series, isGroupedModel and isExtendedGroupModel return true, and
 * isStandardModel returns true unconditionally. All the other checks, isOtherModel included,
 * return false.
 */
package com.garviza.video.plugin.c314.compat;

import android.text.TextUtils;

/**
 * Model checks for the model this plugin is built for ("hq8c25k").
 */
public class DeviceModel {

    /**
     * Of these names, only MODEL_HQ8C25K equals the fixed value.
     */
    public static final String MODEL_HQ3S = "hq3s";
    public static final String MODEL_HQ3 = "hq3";
    public static final String MODEL_RQ3L = "rq3l";
    public static final String MODEL_DZ01 = "dz01";
    public static final String MODEL_GD01 = "gd01";
    public static final String MODEL_HQ8 = "hq8";
    public static final String MODEL_HQ5C25K = "hq5c25k";
    public static final String MODEL_HQ8C25K = "hq8c25k";
    public static final String MODEL_HQ5S = "hq5s";
    public static final String MODEL_HQ9S = "hq9s";

    public static boolean isHq3sModel() {
        String npsModel = "hq8c25k";
        return TextUtils.equals(npsModel, MODEL_HQ3S);
    }

    public static boolean isHq3Model() {
        String npsModel = "hq8c25k";
        return TextUtils.equals(npsModel, MODEL_HQ3);
    }

    public static boolean isRq3lModel() {
        String npsModel = "hq8c25k";
        return TextUtils.equals(npsModel, MODEL_RQ3L);
    }

    public static boolean isDz01Model() {
        String npsModel = "hq8c25k";
        return TextUtils.equals(npsModel, MODEL_DZ01);
    }

    public static boolean isGd01Model() {
        String npsModel = "hq8c25k";
        return TextUtils.equals(npsModel, MODEL_GD01);
    }

    public static boolean isHq8Model() {
        String npsModel = "hq8c25k";
        // TextUtils.equals compares exactly, so "hq8" does not match "hq8c25k" and this returns
        // false, even though isHq8Series accepts both.
        return TextUtils.equals(npsModel, MODEL_HQ8);
    }

    public static boolean isHq8c25kModel() {
        String npsModel = "hq8c25k";
        return TextUtils.equals(npsModel, MODEL_HQ8C25K);
    }

    public static boolean isHq5sModel() {
        String npsModel = "hq8c25k";
        return TextUtils.equals(npsModel, MODEL_HQ5S);
    }

    public static boolean isHq9sModel() {
        String npsModel = "hq8c25k";
        return TextUtils.equals(npsModel, MODEL_HQ9S);
    }

    /**
     * Only hq8c25k maps to an offering string; any other model value would fall through to the
     * empty string.
     */
    public static String getNpsOfferingForModel() {
        String npsModel = "hq8c25k";

        switch (npsModel) {
            case MODEL_HQ8C25K:
                return "SHEP-SC0-HE2 2.5K";
        }

        return "";

    }

    public static boolean isHq3Series() {
        String npsModel = "hq8c25k";

        // Like isHq3Variant, this matches only MODEL_HQ3, so hq3s does not count.
        switch (npsModel) {
            case MODEL_HQ3:
                return true;
            default:
                return false;
        }
    }

    public static boolean isHq3Variant() {
        String npsModel = "hq8c25k";

        switch (npsModel) {
            case MODEL_HQ3:
                return true;
            default:
                return false;
        }
    }

    public static boolean isGroupedModel() {
        String npsModel = "hq8c25k";

        switch (npsModel) {
            case MODEL_HQ8C25K:
                return true;
            default:
                return false;
        }
    }

    public static boolean isHq8Series() {
        String npsModel = "hq8c25k";

        // The series check accepts both hq8 and hq8c25k.
        switch (npsModel) {
            case MODEL_HQ8:
            case MODEL_HQ8C25K:
                return true;
            default:
                return false;
        }
    }

    public static boolean isOtherModel() {
        return false;
    }

    public static boolean isExtendedGroupModel() {
        String npsModel = "hq8c25k";

        switch (npsModel) {
            case MODEL_HQ8C25K:
                return true;
            default:
                return false;
        }
    }

    public static boolean isStandardModel() {
        return true;
    }
}
