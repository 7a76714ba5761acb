package com.velravik.sdk.platform.constant.device;

public enum CollectionType {
    ;

    private final int value;

    CollectionType(int value) {
        this.value = value;
    }

}
