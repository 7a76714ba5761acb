/*
 * Integer-coded app platform; ANDROID is 0, as returned by getNum.
 */
package com.velravik.sdk.platform.constant.base;

public enum AppType {
    ANDROID(0);

    private final int value;

    AppType(int value) {
        this.value = value;
    }


    public int getNum() {
        return value;
    }
}
