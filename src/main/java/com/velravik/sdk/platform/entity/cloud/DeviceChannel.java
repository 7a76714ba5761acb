/*
 * Holds a device id and channel number pair that is fixed when constructed, as used in the channel
 * list of DeviceGetCloudStateRequest.
 */
package com.velravik.sdk.platform.entity.cloud;

public class DeviceChannel {
    private int channel;
    private String deviceId;

    /**
     * The argument order is device id first and channel second, which is not the order the fields
     * are declared in.
     */
    public DeviceChannel(String deviceId, int channel) {
        this.deviceId = deviceId;
        this.channel = channel;
    }

    public int getChannel() {
        return channel;
    }

    public String getDeviceId() {
        return deviceId;
    }
}
