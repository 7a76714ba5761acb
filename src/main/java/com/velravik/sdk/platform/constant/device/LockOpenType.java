package com.velravik.sdk.platform.constant.device;

public enum LockOpenType {
    ;

    private final int value;

    LockOpenType(int value) {
        this.value = value;
    }

}
