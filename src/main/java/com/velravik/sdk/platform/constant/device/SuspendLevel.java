/*
 * Suspend level as an integer code; only SUSPEND, with code 0.
 */
package com.velravik.sdk.platform.constant.device;

public enum SuspendLevel {
    SUSPEND(0);

    private final int value;

    SuspendLevel(int value) {
        this.value = value;
    }


    public int getValue() {
        return value;
    }
}
