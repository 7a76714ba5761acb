package com.velravik.sdk.platform.constant.v3.message;

public enum ShareActionType {
    ;

    private final int value;

    ShareActionType(int value) {
        this.value = value;
    }


    public static ShareActionType type(int arg0) {
        for (ShareActionType item : values()) {
            if (item.value == arg0) {
                return item;
            }
        }
        return null;
    }
}
