/*
 * Integer-coded action state; it declares no constants, only getValue.
 */
package com.velravik.sdk.platform.constant.cloud;

public enum ActionState {
    ;

    private final int value;

    ActionState(int value) {
        this.value = value;
    }


    public int getValue() {
        return value;
    }
}
