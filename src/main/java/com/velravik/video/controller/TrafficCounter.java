/*
 * Keeps a running byte total for a named counter with a chosen time scale. addBytes and reset are
 * synchronized, while both getters read the total without locking.
 */
package com.velravik.video.controller;

import rx.Subscription;

class TrafficCounter {
    private long totalBytes;
    private long startTime;

    private Subscription subscription;
    private String name;
    private TimeScale unit = TimeScale.SECOND;

    private TrafficCounter(String name, TimeScale unit) {
        this.name = name;
        startTime = 0;
        totalBytes = 0;

        this.unit = unit;
    }

    public static TrafficCounter create(String name) {
        return new TrafficCounter(name, TimeScale.SECOND);
    }

    public static TrafficCounter create(String name, TimeScale unit) {
        return new TrafficCounter(name, unit);
    }

    public synchronized long addBytes(long timeStamp, long bytes) {
        totalBytes += bytes;

        return totalBytes;
    }

    public synchronized void reset() {
        totalBytes = 0;
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    public long getByteCount() {
        return totalBytes;
    }

    public enum TimeScale {
        MILLIS_SECOND(1),
        SECOND(1000),
        /**
         * Each constant is built from one declared earlier, in units where MILLIS_SECOND is 1:
         * MINUTE = 60 × 1000 = 60000, HOUR = 3600000 and DAY = 86400000.
         */
        MINUTE(60 * SECOND.value()),
        HOUR(60 * MINUTE.value()),
        DAY(24 * HOUR.value());

        private TimeScale(long value) {
            this.value = value;
        }

        public long value() {
            return value;
        }

        private long value;
    }
}
