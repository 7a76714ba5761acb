package com.velravik.sdk.platform.constant.v3.message;

public enum AlarmLevel {
    ;

    private final int value;

    AlarmLevel(int value) {
        this.value = value;
    }

}
