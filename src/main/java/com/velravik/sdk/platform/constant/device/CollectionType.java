/*
 * Maps the platform's favourite flag, given as a number or as text, to an enum, falling back to
 * NOT_COLLECT for anything unrecognised.
 */
package com.velravik.sdk.platform.constant.device;

/**
 * Whether the user marked a device as a favourite; the platform sends is_like as "0" or "1".
 */
public enum CollectionType {
    NOT_COLLECT(0),
    COLLECT(1);

    private final int value;

    CollectionType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static CollectionType getCollectionType(int isLike) {
        for (CollectionType item : values()) {
            if (item.value == isLike) {
                return item;
            }
        }
        // Unknown numbers such as 2 fall back to NOT_COLLECT instead of null.
        return NOT_COLLECT;
    }

    public static CollectionType getCollectionType(String isLike) {
        try {
            // Null becomes the empty string, so parseInt throws and the catch answers NOT_COLLECT.
            // " 1 " trims to 1 and gives COLLECT.
            return getCollectionType(Integer.parseInt(isLike == null ? "" : isLike.trim()));
        } catch (NumberFormatException e) {
            return NOT_COLLECT;
        }
    }
}
