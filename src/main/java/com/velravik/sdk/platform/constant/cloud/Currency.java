/*
 * Integer-coded currency; it declares no constants, only getValue.
 */
package com.velravik.sdk.platform.constant.cloud;

public enum Currency {
    ;

    private final int value;

    Currency(int value) {
        this.value = value;
    }


    public int getValue() {
        return value;
    }
}
