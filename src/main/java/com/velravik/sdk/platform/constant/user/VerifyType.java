/*
 * Enum that pairs each constant with an int code, which getType returns.
 */
package com.velravik.sdk.platform.constant.user;

public enum VerifyType {
    ;

    private final int value;

    VerifyType(int value) {
        this.value = value;
    }


    public int getType() {
        return value;
    }
}
