package com.velravik.sdk.platform.constant.cloud;

public enum FileObjectType {
    ;

    private final int value;

    FileObjectType(int value) {
        this.value = value;
    }

}
