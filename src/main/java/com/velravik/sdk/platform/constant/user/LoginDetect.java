/*
 * Enum with a switch for detecting logins: CLOSE has code 0 and OPEN has code 1, read through
 * getValue.
 */
package com.velravik.sdk.platform.constant.user;

public enum LoginDetect {
    CLOSE(0),
    OPEN(1);

    private final int value;

    LoginDetect(int value) {
        this.value = value;
    }


    public int getValue() {
        return value;
    }
}
