/*
 * Integer-coded file object type with no constants declared.
 */
package com.velravik.sdk.platform.constant.cloud;

public enum FileObjectType {
    ;

    private final int value;

    FileObjectType(int value) {
        this.value = value;
    }


    public int getNum() {
        return value;
    }

    /**
     * Linear search of values(); with no constants declared, it returns null for every input.
     */
    public static FileObjectType getType(int value) {
        for (FileObjectType item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}
