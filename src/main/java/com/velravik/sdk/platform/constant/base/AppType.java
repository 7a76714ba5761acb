package com.velravik.sdk.platform.constant.base;

public enum AppType {
    ;

    private final int value;

    AppType(int value) {
        this.value = value;
    }

}
