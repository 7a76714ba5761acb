/*
 * Defines an enum whose constants would each carry an int code, returned by getValue.
 */
package com.velravik.sdk.platform.constant.cloud;

public enum TradeStatus {
    ;

    private final int value;

    TradeStatus(int value) {
        this.value = value;
    }


    public int getValue() {
        return value;
    }
}
