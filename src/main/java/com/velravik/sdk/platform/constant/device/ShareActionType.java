package com.velravik.sdk.platform.constant.device;

public enum ShareActionType {
    ;

    private final int value;

    ShareActionType(int value) {
        this.value = value;
    }

}
