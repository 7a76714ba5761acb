/*
 * Integer-coded API type; VIDEO is 0, as returned by getNum.
 */
package com.velravik.sdk.platform.constant.base;

public enum ApiType {
    VIDEO(0);

    private final int value;

    ApiType(int value) {
        this.value = value;
    }


    public int getNum() {
        return value;
    }
}
