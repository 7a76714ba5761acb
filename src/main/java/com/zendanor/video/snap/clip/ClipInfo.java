/*
 * Plain holder for one clip request: device, channel, alarm type, start timestamp and length.
 * DeviceSnapTask reads the device id, channel and start timestamp from it to ask for a snapshot.
 * Equality and hashing cover all five fields, so two instances holding the same values act as the
 * same key in hash-based collections.
 */
package com.zendanor.video.snap.clip;

import java.util.Objects;

public class ClipInfo {
    private String deviceId;
    private int channel;
    private int alarmType;
    private int startTimestamp;
    private int length;

    public ClipInfo() {
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public int getChannel() {
        return channel;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public int getLength() {
        return length;
    }

    public void setStartTimestamp(int startTimestamp) {
        this.startTimestamp = startTimestamp;
    }

    public int getStartTimestamp() {
        return startTimestamp;
    }

    public void setAlarmType(int alarmType) {
        this.alarmType = alarmType;
    }

    public int getAlarmType() {
        return alarmType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        // Compares exact classes, so an instance of a subclass never equals a ClipInfo.
        if (o == null || ClipInfo.class != o.getClass()) {
            return false;
        }

        ClipInfo other = (ClipInfo) o;
        // The int fields are compared first, and the device id is compared null-safely, so two
        // null ids count as equal.
        return channel == other.channel
                && alarmType == other.alarmType
                && startTimestamp == other.startTimestamp
                && length == other.length
                && Objects.equals(deviceId, other.deviceId);
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, which keeps equal objects at equal
        // hash codes.
        return Objects.hash(deviceId, channel, alarmType, startTimestamp, length);
    }

    @Override
    public String toString() {
        return "SdClipInfo{" +
                "deviceId='" + deviceId + '\'' +
                ", channel=" + channel +
                ", alarmType=" + alarmType +
                ", startTimestamp=" + startTimestamp +
                ", length=" + length +
                '}';
    }
}
