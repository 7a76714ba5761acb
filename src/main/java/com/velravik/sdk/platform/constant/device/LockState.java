package com.velravik.sdk.platform.constant.device;

public enum LockState {
    ;

    private final int value;

    LockState(int value) {
        this.value = value;
    }

}
