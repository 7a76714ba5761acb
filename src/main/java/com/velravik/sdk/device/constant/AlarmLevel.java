package com.velravik.sdk.device.constant;

/**
 * Sensitivity of a detection alarm, from off (Close) to High; the device stores it as an int.
 */
public enum AlarmLevel {
    Close(0),
    Low(1),
    Medium(2),
    High(3);

    private final int intVal;

    AlarmLevel(int intVal) {
        this.intVal = intVal;
    }

    public int getIntVal() {
        return intVal;
    }

    /**
     * The level whose int value is given; values outside 0..3 give Close.
     */
    public static AlarmLevel getAlarmLevel(int intVal) {
        for (AlarmLevel level : values()) {
            if (level.intVal == intVal) {
                return level;
            }
        }
        return Close;
    }
}
