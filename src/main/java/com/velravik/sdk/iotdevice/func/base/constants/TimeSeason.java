package com.velravik.sdk.iotdevice.func.base.constants;

/**
 * Whether the device clock runs on standard (winter) or daylight saving (summer) time.
 */
public enum TimeSeason {
    WINTER_TIME(0),
    SUMMER_TIME(1);

    private final int value;

    TimeSeason(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * The constant the device reports as value, or null for an unknown value.
     */
    public static TimeSeason valueOf(long value) {
        for (TimeSeason item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}
