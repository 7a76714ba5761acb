/*
 * Enum of account kinds keyed by an int type code; its single constant has code 7.
 */
package com.velravik.sdk.platform.entity.v5;

public enum AccountType {
    HUAWEI(7);

    private final int value;

    AccountType(int value) {
        this.value = value;
    }


    /**
     * Searches values() for a matching code, so 7 gives the single constant and any other code
     * gives null.
     */
    public static AccountType getAccoutType(int value) {
        for (AccountType item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }

    public int getType() {
        return value;
    }
}
