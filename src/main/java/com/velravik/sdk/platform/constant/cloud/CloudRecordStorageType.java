package com.velravik.sdk.platform.constant.cloud;

public enum CloudRecordStorageType {
    ;

    private final int value;

    CloudRecordStorageType(int value) {
        this.value = value;
    }

}
