package com.velravik.sdk.platform.constant.device;

public enum OnlineType {
    ;

    private final int value;

    OnlineType(int value) {
        this.value = value;
    }

}
