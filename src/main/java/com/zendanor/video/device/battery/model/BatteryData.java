/*
 * Mutable holder for one device's battery state sent to the view: id, percent, standby and work
 * power, and a flag.
 */
package com.zendanor.video.device.battery.model;

public class BatteryData {

    public void setFlag(int flag) {this.flag = flag;}

    int flag;

    public int getFlag() {
        return flag;
    }
    public int getPercent() {
        return percent;
    }

    /**
     * Stays -1 until setPercent is called.
     */
    int percent = -1;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    String deviceId;

    public String getDeviceId() {
        return deviceId;
    }

    public void setPercent(final int percent) {
        this.percent = percent;
    }

    /**
     * BatteryResponseCallback sets both to -1, while handleBatteryResult copies the platform
     * values.
     */
    int standbyPower;
    int workPower;

    public int getWorkPower() {
        return workPower;
    }

    public int getStandbyPower() {
        return standbyPower;
    }

    public void setStandbyPower(int standbyPower) {
        this.standbyPower = standbyPower;
    }

    public void setWorkPower(int workPower) {
        this.workPower = workPower;
    }
}
