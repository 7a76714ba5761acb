/*
 * Enum of system message types keyed by int codes, with a lookup from a code back to its constant.
 */
package com.velravik.sdk.platform.message.system;

public enum SdkSysMsgType {
    SHARE(1),
    PAY_SUCCESS(2),
    PAY_FAILED(3),
    RENEW_SUCCESS(4),
    RENEW_FAILED(5),
    /**
     * The codes skip 6 and 7, so type(6) and type(7) return null, as any other code that no
     * constant uses does.
     */
    CLOUD_EXPIRE(8);

    private final int value;

    SdkSysMsgType(int value) {
        this.value = value;
    }


    public int getValue() {
        return value;
    }

    /**
     * Searches values() for a matching code, so 8 gives CLOUD_EXPIRE.
     */
    public static SdkSysMsgType type(int value) {
        for (SdkSysMsgType item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}
