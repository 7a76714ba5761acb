package com.velravik.sdk.iotdevice.func.temperaturecontroller.constant;

/**
 * Fan speed of a thermostat.
 */
public enum WindSpeed {
    AUTO(0),
    LOW(1),
    MEDIUM(2),
    HIGH(3);

    private final int value;

    WindSpeed(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * The constant the device reports as value, or null for an unknown value.
     */
    public static WindSpeed valueOf(long value) {
        for (WindSpeed item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}
