package com.velravik.sdk.device.constant;

/**
 * Kind of client that talks to the device.
 */
public enum ClientType {
    PHONE_ANDROID(1);

    private final int value;

    ClientType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
