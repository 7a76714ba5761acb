/*
 * Existence state codes; only ID_NOT_EXISTED, with code 0.
 */
package com.velravik.sdk.platform.constant.deviceinfo;

public enum ExistedState {
    ID_NOT_EXISTED(0);

    private final int value;

    ExistedState(int value) {
        this.value = value;
    }


    public int getValue() {
        return value;
    }
}
