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

    /**
     * The action of a share message's code; null for a code that names none.
     */
    public static ShareActionType type(int value) {
        for (ShareActionType item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}
