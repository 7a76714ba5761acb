/*
 * Device added state codes: 0 other added, 1 self added, 2 not added.
 */
package com.velravik.sdk.platform.constant.deviceinfo;

public enum AddedState {
    OTHER_ADDED(0),
    SELF_ADDED(1),
    NOT_ADDED(2);

    private final int value;

    AddedState(int value) {
        this.value = value;
    }


    public int getValue() {
        return value;
    }
}
