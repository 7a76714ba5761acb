package com.velravik.sdk.platform.constant.device;

public enum LockExceptionType {
    ;

    private final int value;

    LockExceptionType(int value) {
        this.value = value;
    }


    public static LockExceptionType getLockState(int arg0) {
        for (LockExceptionType item : values()) {
            if (item.value == arg0) {
                return item;
            }
        }
        return null;
    }
}
