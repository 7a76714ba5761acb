/*
 * Used flag as an integer code: 0 unused, 1 used.
 */
package com.velravik.sdk.platform.constant.cloud;

public enum UseType {
    UNUSED(0),
    USED(1);

    private final int value;

    UseType(int value) {
        this.value = value;
    }


    public static UseType getType(int value) {
        for (UseType item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        // Any other code, such as 2, gives null rather than a default.
        return null;
    }

    public int getValue() {
        return value;
    }
}
