package com.velravik.sdk.cloud.callback;

/**
 * The played position of a cloud record, in milliseconds.
 */
public interface OnCloudRecordPlayedTimeCallback {
    void onMillisecondTimeChanged(long millisecond);
}
