package com.velravik.sdk.platform.constant.device;

public enum ProductType {
    ;

    private final int value;

    ProductType(int value) {
        this.value = value;
    }

}
