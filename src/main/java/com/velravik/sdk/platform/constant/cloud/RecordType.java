package com.velravik.sdk.platform.constant.cloud;

public enum RecordType {
    ;

    private final int value;

    RecordType(int value) {
        this.value = value;
    }

}
