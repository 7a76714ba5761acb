/*
 * Cloud record storage kind as an integer: file 0, stream 1, read by getType.
 */
package com.velravik.sdk.platform.constant.cloud;

public enum CloudRecordStorageType {
    FILE_STORAGE(0),
    STREAM_STORAGE(1);

    private final int value;

    CloudRecordStorageType(int value) {
        this.value = value;
    }


    public int getType() {
        return value;
    }
}
