package com.velravik.sdk.platform.constant.deviceinfo;

public enum ExistedState {
    ;

    private final int value;

    ExistedState(int value) {
        this.value = value;
    }

}
