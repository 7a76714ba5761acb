package com.velravik.sdk.platform.constant.device;

public enum SuspendLevel {
    ;

    private final int value;

    SuspendLevel(int value) {
        this.value = value;
    }

}
