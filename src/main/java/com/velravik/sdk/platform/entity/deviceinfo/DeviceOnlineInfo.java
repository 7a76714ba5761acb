/*
 * Pairs a device identifier with an integer online type. onlineType reads 0 until setOnlineType is
 * called, and toString prints both fields.
 */
package com.velravik.sdk.platform.entity.deviceinfo;

public class DeviceOnlineInfo {
    private String deviceId;

    private int onlineType;

    public String getDeviceId() {
        return deviceId;
    }

    public int getOnlineType() {
        return onlineType;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setOnlineType(int onlineType) {
        this.onlineType = onlineType;
    }

    @Override
    public String toString() {
        return "DeviceOnlineInfo{" +
                "deviceId='" + deviceId + '\'' +
                ", onlineType=" + onlineType +
                '}';
    }
}
