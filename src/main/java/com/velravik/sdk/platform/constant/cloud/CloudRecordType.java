package com.velravik.sdk.platform.constant.cloud;

public enum CloudRecordType {
    ;

    private final int value;

    CloudRecordType(int value) {
        this.value = value;
    }

}
