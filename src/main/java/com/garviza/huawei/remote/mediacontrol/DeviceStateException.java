/*
 * Throwable that carries a device's online type, readable either as the enum or as its number. It
 * extends Throwable directly, so it is checked and a catch of Exception does not catch it.
 */
package com.garviza.huawei.remote.mediacontrol;

import com.velravik.sdk.platform.constant.device.OnlineType;

public class DeviceStateException extends Throwable {
    private final OnlineType onlineType;

    public DeviceStateException(OnlineType onlineType) {
        this.onlineType = onlineType;
    }

    public OnlineType getDeviceOnlineType() {
        return onlineType;
    }

    /**
     * Calls getNum on the stored type, so a null type given to the constructor fails here.
     */
    public int getOnlineTypeNum() {
        return onlineType.getNum();
    }
}
