/*
 * Holds the cloud storage state of one device channel, found by device id and channel number, and
 * prints all three fields through toString.
 */
package com.velravik.sdk.platform.entity.cloud;

import com.velravik.sdk.platform.constant.cloud.CloudState;

/**
 * Cloud storage state of one device channel.
 */
public class CloudStateInfo {
    private String deviceId;
    private int channel;
    private CloudState cloudState;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public CloudState getCloudState() {
        return cloudState;
    }

    public void setCloudState(CloudState cloudState) {
        this.cloudState = cloudState;
    }

    /**
     * Gives a string such as CloudStateInfo{deviceId='d1', channel=0, cloudState=X}, where X is
     * the text of the CloudState value, or null when no state is set.
     */
    @Override
    public String toString() {
        return "CloudStateInfo{deviceId='" + deviceId + "', channel=" + channel + ", cloudState=" + cloudState + '}';
    }
}
