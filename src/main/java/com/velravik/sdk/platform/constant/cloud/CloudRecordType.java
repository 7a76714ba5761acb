/*
 * Cloud record type as an integer code; only PLAN, with code 0.
 */
package com.velravik.sdk.platform.constant.cloud;

public enum CloudRecordType {
    PLAN(0);

    private final int value;

    CloudRecordType(int value) {
        this.value = value;
    }


    public int getValue() {
        return value;
    }
}
