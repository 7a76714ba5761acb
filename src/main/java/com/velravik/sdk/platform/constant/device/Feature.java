package com.velravik.sdk.platform.constant.device;

public enum Feature {
    ;

    private final int value;

    Feature(int value) {
        this.value = value;
    }

}
