/*
 * Share type codes; only NONE, with code 0.
 */
package com.velravik.sdk.platform.constant.device;

public enum ShareType {
    NONE(0);

    private final int value;

    ShareType(int value) {
        this.value = value;
    }


    public static ShareType getShareType(int value) {
        for (ShareType item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        // Any code other than 0 returns null, so callers must check.
        return null;
    }

    public int getValue() {
        return value;
    }
}
