/*
 * Enum that pairs each constant with an int code, which getValue returns.
 */
package com.velravik.sdk.platform.constant.user;

public enum UserType {
    ;

    private final int value;

    UserType(int value) {
        this.value = value;
    }


    public int getValue() {
        return value;
    }
}
