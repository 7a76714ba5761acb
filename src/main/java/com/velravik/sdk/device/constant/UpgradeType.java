package com.velravik.sdk.device.constant;

/**
 * Where a firmware upgrade comes from.
 */
public enum UpgradeType {
    ONLINE(0),
    LOCAL(1);

    private final int intVal;

    UpgradeType(int intVal) {
        this.intVal = intVal;
    }

    public int intVal() {
        return intVal;
    }
}
