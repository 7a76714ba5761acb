package com.velravik.sdk.platform.constant.device;

public enum LockExceptionType {
    ;

    private final int value;

    LockExceptionType(int value) {
        this.value = value;
    }

}
