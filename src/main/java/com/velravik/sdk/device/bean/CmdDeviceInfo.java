/*
 * Holds the identity and login of one device: id, type, live mode, name, password and connection
 * way. Defaults give a NORMAL live type, empty name and password and the VIDEO connection way, so
 * only id and type start as null.
 */
package com.velravik.sdk.device.bean;

import com.velravik.sdk.device.constant.ConnectWay;
import com.velravik.sdk.device.constant.DeviceType;
import com.velravik.sdk.device.constant.LiveType;

/**
 * 设备数据信息.
 */
public class CmdDeviceInfo {
    String device_id;
    DeviceType device_type;
    LiveType live_type = LiveType.NORMAL;

    String device_name = "";
    String device_pass = "";
    /**
     * Stored as the enum's magic name string, so getConnectWay returns that string while
     * setConnectWay takes a ConnectWay.
     */
    String connectWay = ConnectWay.VIDEO.getMagicName();

    public String getConnectWay() {
        return connectWay;
    }

    public String getDevice_id() {
        return device_id;
    }

    public String getDevice_name() {
        return device_name;
    }

    public String getDevice_pass() {
        return device_pass;
    }

    public DeviceType getDevice_type() {
        return device_type;
    }

    public LiveType getLive_type() {
        return live_type;
    }

    /**
     * Passing null throws NullPointerException from the getMagicName call.
     */
    public void setConnectWay(ConnectWay connectWay) {
        this.connectWay = connectWay.getMagicName();
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setDevice_name(String device_name) {
        this.device_name = device_name;
    }

    public void setDevice_pass(String device_pass) {
        this.device_pass = device_pass;
    }

    public void setDevice_type(DeviceType device_type) {
        this.device_type = device_type;
    }

    public void setLive_type(LiveType live_type) {
        this.live_type = live_type;
    }

    /**
     * Shows *** for a non-null password and leaves connectWay out.
     */
    @Override
    public String toString() {
        return "CmdDeviceInfo{" +
                "device_id='" + device_id + '\'' +
                ", device_type=" + device_type +
                ", live_type=" + live_type +
                ", device_name='" + device_name + '\'' +
                ", device_pass='" + (device_pass == null ? null : "***") + '\'' +
                '}';
    }
}
