/*
 * On/off flag coded as ON=1 and OFF=0.
 */
package com.velravik.sdk.platform.constant.message;

public enum FaceFuncStatus {
    ON(1), OFF(0);

    private int value;

    private FaceFuncStatus(int value) {
        this.value = value;
    }

    public static FaceFuncStatus getFaceFuncStatus(int value) {
        if (value == ON.value)
            return ON;
        else if (value == OFF.value)
            return OFF;

        // Unknown values such as 2 or -1 fall through to OFF, so this never returns null.
        return OFF;
    }

    public int getValue() {
        return value;
    }
}
