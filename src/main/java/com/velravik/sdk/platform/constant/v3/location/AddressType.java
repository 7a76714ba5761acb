/*
 * Enum that pairs each address kind with an int code, which getValue returns.
 */
package com.velravik.sdk.platform.constant.v3.location;

public enum AddressType {
    ;

    private final int value;

    AddressType(int value) {
        this.value = value;
    }


    public int getValue() {
        return value;
    }
}
