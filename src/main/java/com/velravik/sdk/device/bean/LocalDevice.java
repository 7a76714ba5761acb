package com.velravik.sdk.device.bean;

/**
 * A device found by a search on the local network: its id and its address there.
 */
public class LocalDevice {
    String device_id;
    String ip;

    public LocalDevice() {
    }

    public LocalDevice(String device_id, String ip) {
        this.device_id = device_id;
        this.ip = ip;
    }

    public String getDevice_id() {
        return device_id;
    }

    public String getIp() {
        return ip;
    }

    @Override
    public String toString() {
        return "LocalDevice{" +
                "device_id=" + device_id +
                ", ip=" + ip +
                '}';
    }
}
