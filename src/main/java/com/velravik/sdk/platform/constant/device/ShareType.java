package com.velravik.sdk.platform.constant.device;

public enum ShareType {
    ;

    private final int value;

    ShareType(int value) {
        this.value = value;
    }

}
