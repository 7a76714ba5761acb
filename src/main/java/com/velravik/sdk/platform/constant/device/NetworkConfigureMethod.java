package com.velravik.sdk.platform.constant.device;

public enum NetworkConfigureMethod {
    ;

    private final int value;

    NetworkConfigureMethod(int value) {
        this.value = value;
    }

}
