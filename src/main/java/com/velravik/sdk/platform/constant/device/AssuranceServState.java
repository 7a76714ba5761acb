package com.velravik.sdk.platform.constant.device;

public enum AssuranceServState {
    ;

    private final int value;

    AssuranceServState(int value) {
        this.value = value;
    }

}
