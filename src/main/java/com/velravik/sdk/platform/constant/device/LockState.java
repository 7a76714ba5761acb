/*
 * Lock state codes: open 0, close 1, exception 2.
 */
package com.velravik.sdk.platform.constant.device;

public enum LockState {
    OPEN(0),
    CLOSE(1),
    EXCEPTION(2);

    private final int value;

    LockState(int value) {
        this.value = value;
    }


    public static LockState getLockState(int value) {
        for (LockState item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        // getLockState gives null for codes outside 0 to 2, for example 3.
        return null;
    }

    public int getValue() {
        return value;
    }
}
