/*
 * Holds a device's battery data, such as free and total capacity, standby and working power, and
 * the time of the last update; all of it can only be read.
 */
package com.velravik.sdk.platform.entity.v5;

public class BatteryInfo {
    private int batteryFree;
    private int batterySize;
    private String deviceId;
    private int standbyPower;
    private long updateTime;
    private int workPower;

    public int getBatteryFree() {
        // Like the other getters, returns 0 (or null for deviceId) when nothing has set the field.
        return batteryFree;
    }

    public int getBatterySize() {
        return batterySize;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public int getStandbyPower() {
        return standbyPower;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public int getWorkPower() {
        return workPower;
    }
}
