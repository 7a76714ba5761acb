package com.velravik.sdk.iotdevice.func.temperaturecontroller.constant;

/**
 * Scene preset of a thermostat.
 */
public enum SceneMode {
    HOME(0),
    AWAY(1),
    SLEEP(2),
    ENERGY_SAVING(3);

    private final int value;

    SceneMode(int value) {
        this.value = value;
    }

    public int getMode() {
        return value;
    }

    /**
     * The constant the device reports as value, or null for an unknown value.
     */
    public static SceneMode valueOf(long value) {
        for (SceneMode item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}
