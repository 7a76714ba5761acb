/*
 * Record type codes: plan recording 0, clips 1, alert recording 2.
 */
package com.velravik.sdk.platform.constant.cloud;

public enum RecordType {
    PLAN_RECORD(0),
    CLIPS(1),
    ALERT_RECORD(2);

    private final int value;

    RecordType(int value) {
        this.value = value;
    }


    public static RecordType getType(int value) {
        for (RecordType item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        // Codes outside 0 to 2 give null rather than an exception, so callers must check.
        return null;
    }

    public int getValue() {
        return value;
    }
}
