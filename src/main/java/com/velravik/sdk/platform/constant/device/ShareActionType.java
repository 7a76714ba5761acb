package com.velravik.sdk.platform.constant.device;

public enum ShareActionType {
    SET_PUBLIC_SHARE(0),
    ADD_PRIVATE_SHARE(1),
    CANCEL_PUBLIC_SHARE(2),
    CANCEL_SHARE(3),
    CANCEL_ALL_SHARE(4);

    private final int value;

    ShareActionType(int value) {
        this.value = value;
    }


    public int getNum() {
        return value;
    }
}
