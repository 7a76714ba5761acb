package com.velravik.sdk.platform.constant.user;

public enum LoginDetect {
    ;

    private final int value;

    LoginDetect(int value) {
        this.value = value;
    }

}
