/*
 * Enum that pairs a property kind with the int code getValue returns; its one constant,
 * EXTEND_DATA, has code 0.
 */
package com.velravik.sdk.platform.constant.iotdevice;

public enum PropertyType {
    EXTEND_DATA(0);

    private final int value;

    PropertyType(int value) {
        this.value = value;
    }


    public int getValue() {
        return value;
    }
}
