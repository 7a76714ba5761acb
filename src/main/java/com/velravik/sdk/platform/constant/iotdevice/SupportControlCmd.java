package com.velravik.sdk.platform.constant.iotdevice;

public enum SupportControlCmd {
    ;

    private final int value;

    SupportControlCmd(int value) {
        this.value = value;
    }

}
