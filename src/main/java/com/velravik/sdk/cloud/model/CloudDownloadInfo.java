package com.velravik.sdk.cloud.model;

/**
 * One cloud record object to download: its signed URL (object name), byte size, length in seconds
 * and the offset playback starts from. Two infos are the same object when name and offset match.
 */
public class CloudDownloadInfo {

    private String objectName;
    private long totalSize;
    private long timeLength;
    private long offset;

    public String getObjectName() {
        return objectName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public long getTimeLength() {
        return timeLength;
    }

    public void setTimeLength(long timeLength) {
        this.timeLength = timeLength;
    }

    public long getOffset() {
        return offset;
    }

    public void setOffset(long offset) {
        this.offset = offset;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CloudDownloadInfo)) {
            return false;
        }
        CloudDownloadInfo other = (CloudDownloadInfo) o;
        return offset == other.offset
                && (objectName == null ? other.objectName == null : objectName.equals(other.objectName));
    }

    @Override
    public int hashCode() {
        return 31 * (objectName == null ? 0 : objectName.hashCode()) + (int) (offset ^ (offset >>> 32));
    }

    @Override
    public String toString() {
        return "CloudDownloadInfo{objectName=" + objectName + ", totalSize=" + totalSize
                + ", timeLength=" + timeLength + ", offset=" + offset + "}";
    }
}
