/*
 * Plain holder of one device id, with a getter and setter.
 */
package com.velravik.sdk.platform.cache;

public class DbDevice {
    private String deviceid;

    public String getDeviceid() {
        return deviceid;
    }

    public void setDeviceid(String deviceid) {
        this.deviceid = deviceid;
    }
}
