package com.velravik.sdk.platform.constant.cloud;

public enum FileObjectReqType {
    ;

    private final int value;

    FileObjectReqType(int value) {
        this.value = value;
    }


    public int getValue() {
        return value;
    }
}
