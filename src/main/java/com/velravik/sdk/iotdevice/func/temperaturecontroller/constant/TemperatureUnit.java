package com.velravik.sdk.iotdevice.func.temperaturecontroller.constant;

/**
 * Unit a thermostat shows temperatures in.
 */
public enum TemperatureUnit {
    CELSIUS(0),
    FAHRENHEIT(1);

    private final int value;

    TemperatureUnit(int value) {
        this.value = value;
    }

    public int getType() {
        return value;
    }

    /**
     * The constant the device reports as value, or null for an unknown value.
     */
    public static TemperatureUnit valueOf(long value) {
        for (TemperatureUnit item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}
