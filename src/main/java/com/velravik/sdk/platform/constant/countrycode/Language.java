/*
 * Integer-coded language; it declares no constants, only getValue.
 */
package com.velravik.sdk.platform.constant.countrycode;

public enum Language {
    ;

    private final int value;

    Language(int value) {
        this.value = value;
    }


    public int getValue() {
        return value;
    }
}
