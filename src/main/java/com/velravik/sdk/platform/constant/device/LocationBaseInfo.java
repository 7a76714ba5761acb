package com.velravik.sdk.platform.constant.device;

public enum LocationBaseInfo {
    ;

    private final int value;

    LocationBaseInfo(int value) {
        this.value = value;
    }

}
