package com.velravik.sdk.platform.entity.cloud;

public class DeviceChannel {
    public int arg1;
    private int channel;
    private String deviceId;
    public String device_id;

    public DeviceChannel(String device_id, int arg1) {
        this.device_id = device_id;
        this.arg1 = arg1;
    }

    public int getChannel() {
        return channel;
    }

    public String getDeviceId() {
        return deviceId;
    }
}
