package com.velravik.sdk.iotdevice.func.base.constants;

/**
 * Night mode of a device: off, on, or switched by time.
 */
public enum NightModeSwitch {
    OFF(0),
    ON(1),
    AUTO(2);

    private final int value;

    NightModeSwitch(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * The constant the device reports as value, or null for an unknown value.
     */
    public static NightModeSwitch valueOf(long value) {
        for (NightModeSwitch item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}
