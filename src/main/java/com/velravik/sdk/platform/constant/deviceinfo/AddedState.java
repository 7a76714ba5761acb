package com.velravik.sdk.platform.constant.deviceinfo;

public enum AddedState {
    ;

    private final int value;

    AddedState(int value) {
        this.value = value;
    }

}
