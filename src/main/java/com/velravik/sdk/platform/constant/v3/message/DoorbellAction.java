/*
 * Enum of the two answers to a doorbell, UNLOCK (0) and REFUSE (1), with a lookup from an int code
 * back to its constant.
 */
package com.velravik.sdk.platform.constant.v3.message;

public enum DoorbellAction {
    UNLOCK(0),
    REFUSE(1);

    private final int value;

    DoorbellAction(int value) {
        this.value = value;
    }


    /**
     * Searches values() for a matching code, so 1 gives REFUSE; any code other than 0 or 1 gives
     * null.
     */
    public static DoorbellAction getDoorbellAction(int value) {
        for (DoorbellAction item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }

    public int getValue() {
        return value;
    }
}
