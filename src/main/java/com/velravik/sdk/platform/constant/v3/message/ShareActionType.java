/*
 * Enum of share action kinds keyed by an int code, with a static lookup that maps a code back to
 * its constant.
 */
package com.velravik.sdk.platform.constant.v3.message;

public enum ShareActionType {
    ;

    private final int value;

    ShareActionType(int value) {
        this.value = value;
    }


    /**
     * Searches values() for the constant whose code equals the argument and returns null when none
     * matches.
     */
    public static ShareActionType type(int value) {
        for (ShareActionType item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}
