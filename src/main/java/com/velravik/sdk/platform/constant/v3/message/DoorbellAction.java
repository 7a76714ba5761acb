package com.velravik.sdk.platform.constant.v3.message;

public enum DoorbellAction {
    ;

    private final int value;

    DoorbellAction(int value) {
        this.value = value;
    }

}
