/*
 * Codes 0 to 6 for the way a lock was opened, from CREDIT_CARD to KEY.
 */
package com.velravik.sdk.platform.constant.device;

public enum LockOpenType {
    CREDIT_CARD(0),
    FACE(1),
    FINGER_PRINT(2),
    IRIS(3),
    PASSWORD(4),
    REMOTE(5),
    KEY(6);

    private final int value;

    LockOpenType(int value) {
        this.value = value;
    }


    public static LockOpenType getLockOpenType(int value) {
        for (LockOpenType item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        // Lookup is a linear search, and codes outside 0 to 6 return null.
        return null;
    }

    public int getValue() {
        return value;
    }
}
