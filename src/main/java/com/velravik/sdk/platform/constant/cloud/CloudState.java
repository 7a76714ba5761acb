package com.velravik.sdk.platform.constant.cloud;

public enum CloudState {
    ;

    private final int value;

    CloudState(int value) {
        this.value = value;
    }

}
