/*
 * Enum that pairs each constant with an int status code, which getStatus returns.
 */
package com.velravik.sdk.platform.constant.push;

public enum PushStatus {
    ;

    private final int value;

    PushStatus(int value) {
        this.value = value;
    }


    public int getStatus() {
        return value;
    }
}
