/*
 * Gives each Wi-Fi security level the int code 0 to 3 that intVal returns; nothing here maps back.
 */
package com.velravik.sdk.device.constant;

/**
 * Security of a Wi-Fi network.
 */
public enum WifiEncodeType {
    NONE(0),
    WEP(1),
    WPA(2),
    WPA2(3);

    private final int intVal;

    WifiEncodeType(int intVal) {
        this.intVal = intVal;
    }

    public int intVal() {
        return intVal;
    }
}
