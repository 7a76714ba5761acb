package com.velravik.sdk.platform.constant.cloud;

public enum Country {
    ;

    private final int value;

    Country(int value) {
        this.value = value;
    }

}
