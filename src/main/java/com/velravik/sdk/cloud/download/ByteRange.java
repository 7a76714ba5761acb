package com.velravik.sdk.cloud.download;

/**
 * A byte range of a cloud record object, both ends inclusive as in an HTTP Range header.
 */
class ByteRange {
    private final long start;
    private final long end;

    ByteRange(long start, long end) {
        this.start = start;
        this.end = end;
    }

    long getStart() {
        return start;
    }

    long getEnd() {
        return end;
    }

    @Override
    public String toString() {
        return start + "-" + end;
    }
}
