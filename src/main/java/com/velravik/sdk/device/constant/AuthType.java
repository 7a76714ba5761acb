package com.velravik.sdk.device.constant;

/**
 * How the SDK signs in to devices; the int value is handed to the native user-info call.
 */
public enum AuthType {
    TOKEN(1);

    private final int value;

    AuthType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
