package com.velravik.sdk.platform.constant.cloud;

public enum RecordStoreSite {
    ;

    private final int value;

    RecordStoreSite(int value) {
        this.value = value;
    }


    public int getValue() {
        return value;
    }
}
