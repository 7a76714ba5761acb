package com.velravik.sdk.platform.constant.iotdevice;

public enum PropertyType {
    ;

    private final int value;

    PropertyType(int value) {
        this.value = value;
    }

}
