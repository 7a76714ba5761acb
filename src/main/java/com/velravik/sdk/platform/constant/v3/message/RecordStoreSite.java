package com.velravik.sdk.platform.constant.v3.message;

public enum RecordStoreSite {
    ;

    private final int value;

    RecordStoreSite(int value) {
        this.value = value;
    }

}
