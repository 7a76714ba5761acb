package com.velravik.sdk.platform.constant.base;

public enum ApiType {
    ;

    private final int value;

    ApiType(int value) {
        this.value = value;
    }

}
