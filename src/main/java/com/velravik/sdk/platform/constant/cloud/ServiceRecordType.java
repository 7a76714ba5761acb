/*
 * Service record kind codes: assurance service 0, alert record 1.
 */
package com.velravik.sdk.platform.constant.cloud;

public enum ServiceRecordType {
    ASSURANCE_SERVICE(0),
    ALERT_RECORD(1);

    private final int value;

    ServiceRecordType(int value) {
        this.value = value;
    }


    public static ServiceRecordType getType(int value) {
        for (ServiceRecordType item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        // Any other code, such as 2, yields null instead of a default.
        return null;
    }

    public int getValue() {
        return value;
    }
}
