/*
 * Assurance service state codes: 0 has service, 1 get success.
 */
package com.velravik.sdk.platform.constant.device;

public enum AssuranceServState {
    HAS_SERVICE(0),
    GET_SUCCESS(1);

    private final int value;

    AssuranceServState(int value) {
        this.value = value;
    }


    public static AssuranceServState getAssuranceServState(int value) {
        for (AssuranceServState item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        // getAssuranceServState returns null for any code other than 0 or 1, so callers must
        // null-check the result.
        return null;
    }

    public int getValue() {
        return value;
    }
}
