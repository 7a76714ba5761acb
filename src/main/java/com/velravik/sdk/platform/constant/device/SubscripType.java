package com.velravik.sdk.platform.constant.device;

public enum SubscripType {
    ;

    private final int value;

    SubscripType(int value) {
        this.value = value;
    }


    public String getValue() {
        return String.valueOf(value);
    }
}
