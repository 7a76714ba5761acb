/*
 * Holds one cloud record as a length, a start time and a record type.
 */
package com.velravik.sdk.platform.entity.cloud;

import com.velravik.sdk.platform.constant.cloud.CloudRecordType;

public class CloudRecord {
    private long length;
    private long startTime;
    /**
     * Has a getter but no setter in this class.
     */
    private CloudRecordType type;

    public long getLength() {
        return length;
    }

    public long getStartTime() {
        return startTime;
    }

    public CloudRecordType getType() {
        return type;
    }

    public void setLength(long length) {
        this.length = length;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
