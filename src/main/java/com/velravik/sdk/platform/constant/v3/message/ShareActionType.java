package com.velravik.sdk.platform.constant.v3.message;

public enum ShareActionType {
    ;

    private final int value;

    ShareActionType(int value) {
        this.value = value;
    }

}
