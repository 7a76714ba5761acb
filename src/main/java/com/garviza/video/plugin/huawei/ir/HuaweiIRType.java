/*
 * Maps a category string to one of four IR device types; getHuaweiIRType compares with exact,
 * case-sensitive equals against each constant's value and returns null for a null or unmatched
 * string, so callers must check the result.
 */
package com.garviza.video.plugin.huawei.ir;

/**
 * 华为设备的IR类型，按category值区分
 */
public enum HuaweiIRType {
    AIR_CONDITION("114R"),
    TV("114S"),
    STB("114T"),
    NET_BOX("114U");

    private String value;

    HuaweiIRType(String value) {
        this.value = value;
    }

    public static HuaweiIRType getHuaweiIRType(String devType) {
        if (AIR_CONDITION.value.equals(devType)) {
            return AIR_CONDITION;
        } else if (TV.value.equals(devType)) {
            return TV;
        } else if (STB.value.equals(devType)) {
            return STB;
        } else if (NET_BOX.value.equals(devType)) {
            return NET_BOX;
        }
        return null;
    }

    public String getValue() {
        return value;
    }
}
