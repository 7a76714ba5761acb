package com.velravik.sdk.platform.constant.device;

public enum GetType {
    MINE(0);

    private final int value;

    GetType(int value) {
        this.value = value;
    }


    public static GetType getGetType(int arg0) {
        for (GetType item : values()) {
            if (item.value == arg0) {
                return item;
            }
        }
        return null;
    }

    public int getValue() {
        return value;
    }
}
