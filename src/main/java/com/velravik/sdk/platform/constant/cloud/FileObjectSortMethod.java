/*
 * Sort order of file object lists as an integer; only SORT_BY_SYS, with code 0.
 */
package com.velravik.sdk.platform.constant.cloud;

public enum FileObjectSortMethod {
    SORT_BY_SYS(0);

    private final int value;

    FileObjectSortMethod(int value) {
        this.value = value;
    }


    public int getValue() {
        return value;
    }
}
