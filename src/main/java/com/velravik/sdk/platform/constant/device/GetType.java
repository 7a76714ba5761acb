package com.velravik.sdk.platform.constant.device;

public enum GetType {
    ;

    private final int value;

    GetType(int value) {
        this.value = value;
    }

}
