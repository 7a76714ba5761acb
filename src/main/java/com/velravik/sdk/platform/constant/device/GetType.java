/*
 * Integer-coded fetch scope; only MINE, with code 0.
 */
package com.velravik.sdk.platform.constant.device;

public enum GetType {
    MINE(0);

    private final int value;

    GetType(int value) {
        this.value = value;
    }


    public static GetType getGetType(int value) {
        for (GetType item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        // Any other code, such as 1, returns null.
        return null;
    }

    public int getValue() {
        return value;
    }
}
