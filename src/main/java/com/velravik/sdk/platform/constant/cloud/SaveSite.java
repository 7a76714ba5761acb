/*
 * Integer-coded save site with no constants; getType therefore returns null for any code.
 */
package com.velravik.sdk.platform.constant.cloud;

public enum SaveSite {
    ;

    private final int value;

    SaveSite(int value) {
        this.value = value;
    }


    public static SaveSite getType(int value) {
        for (SaveSite item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }

    public int getValue() {
        return value;
    }
}
