package com.velravik.sdk.iotdevice.func.temperaturecontroller.constant;

/**
 * Power state of a thermostat.
 */
public enum Switch {
    OFF(0),
    ON(1);

    private final int value;

    Switch(int value) {
        this.value = value;
    }

    public int getState() {
        return value;
    }

    /**
     * The constant the device reports as value, or null for an unknown value.
     */
    public static Switch valueOf(long value) {
        for (Switch item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}
