/*
 * Enum of how a system message was handled, UNHANDLED (0), ACCEPTED (1) or REFUSED (2), with a
 * lookup from an int code back to its constant.
 */
package com.velravik.sdk.platform.message.system;

public enum SdkSysMsgHandleStatus {
    UNHANDLED(0),
    ACCEPTED(1),
    REFUSED(2);

    private final int value;

    SdkSysMsgHandleStatus(int value) {
        this.value = value;
    }


    public int getValue() {
        return value;
    }

    /**
     * Searches values() for a matching code, so 2 gives REFUSED and codes such as -1 or 3 give
     * null.
     */
    public static SdkSysMsgHandleStatus status(int value) {
        for (SdkSysMsgHandleStatus item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}
