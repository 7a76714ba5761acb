package com.velravik.sdk.platform.constant.v3.message;

public enum DoorbellAction {
    UNLOCK(0),
    REFUSE(1);

    private final int value;

    DoorbellAction(int value) {
        this.value = value;
    }


    public static DoorbellAction getDoorbellAction(int arg0) {
        for (DoorbellAction item : values()) {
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
