package com.velravik.sdk.platform.constant.cloud;

public enum ServiceType {
    ;

    private final int value;

    ServiceType(int value) {
        this.value = value;
    }

}
