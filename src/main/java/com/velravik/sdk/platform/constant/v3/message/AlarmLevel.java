/*
 * Enum of four alarm levels, from NONE (0) to HIGH (3), with a lookup from an int code back to its
 * constant.
 */
package com.velravik.sdk.platform.constant.v3.message;

public enum AlarmLevel {
    NONE(0),
    LOW(1),
    MEDIUM(2),
    HIGH(3);

    private final int value;

    AlarmLevel(int value) {
        this.value = value;
    }


    /**
     * Searches values() in order for a matching code, so 2 gives MEDIUM; a code with no constant,
     * such as 5, gives null.
     */
    public static AlarmLevel getAlarmLevel(int value) {
        for (AlarmLevel item : values()) {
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
