package com.velravik.sdk.platform.constant.device;

public enum LockOpenType {
    ;

    private final int value;

    LockOpenType(int value) {
        this.value = value;
    }


    public static LockOpenType getLockOpenType(int arg0) {
        for (LockOpenType item : values()) {
            if (item.value == arg0) {
                return item;
            }
        }
        return null;
    }
}
