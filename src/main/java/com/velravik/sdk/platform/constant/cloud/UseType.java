package com.velravik.sdk.platform.constant.cloud;

public enum UseType {
    ;

    private final int value;

    UseType(int value) {
        this.value = value;
    }

}
