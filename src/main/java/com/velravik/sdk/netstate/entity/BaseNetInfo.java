package com.velravik.sdk.netstate.entity;

import com.velravik.sdk.netstate.constant.NetType;

/**
 * Snapshot of a network: its kind and its id (the Wi-Fi SSID, or the mobile type text).
 */
public class BaseNetInfo {

    protected NetType type;
    protected String ssid;

    public NetType getType() {
        return type;
    }

    public void setType(NetType type) {
        this.type = type;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{type=" + type + ", ssid=" + ssid + "}";
    }
}
