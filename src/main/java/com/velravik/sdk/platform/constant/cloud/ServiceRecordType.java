package com.velravik.sdk.platform.constant.cloud;

public enum ServiceRecordType {
    ;

    private final int value;

    ServiceRecordType(int value) {
        this.value = value;
    }

}
