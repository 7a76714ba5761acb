/*
 * Lock exception codes run from 1 to 3; no constant has code 0.
 */
package com.velravik.sdk.platform.constant.device;

public enum LockExceptionType {
    BREAKING_INTO(1),
    LOCK_PRIED(2),
    UNLOCK_3_FAILURE(3);

    private final int value;

    LockExceptionType(int value) {
        this.value = value;
    }


    public static LockExceptionType getLockState(int value) {
        for (LockExceptionType item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        // getLockState returns null for 0, for negatives and for any code above 3.
        return null;
    }

    public int getValue() {
        return value;
    }
}
