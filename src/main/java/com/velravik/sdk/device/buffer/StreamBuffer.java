/*
 * Buffers media packets between a producer and a consumer through a BoundedQueue, records the last
 * packet handed out and when, and holds two flags for the caller. initialized is set by init with
 * the stream's codec and packet size; interrupted is set by interrupt and cleared by
 * clearInterrupted. Neither flag stops addPacket or nextPacket, and reset empties the queue and
 * the last-packet record but keeps both flags and the init values.
 */
package com.velravik.sdk.device.buffer;

import com.velravik.sdk.device.bean.MediaDataPacket;
import com.velravik.sdk.device.constant.DataCode;

/**
 * 缓存媒体数据包的缓冲区
 */

public class StreamBuffer {
    private int count = 0;
    private boolean interrupted = false;
    private BoundedQueue<MediaDataPacket> queue = new BoundedQueue<>(80);
    private MediaDataPacket lastPacket = null;
    private long lastTimeMillis = -1;
    private boolean initialized = false;
    private DataCode dataCode;
    private int packetSize;

    public StreamBuffer() {
        this.interrupted = false;
    }

    /**
     * Stores the packet and the current wall-clock time as the last handed out; lastTimeMillis of
     * -1 means nothing has been handed out since construction or reset.
     */
    private MediaDataPacket recordPacket(MediaDataPacket mediaDataPacket) {
        long currentTimeMillis;
        if (lastTimeMillis == -1) {
            currentTimeMillis = System.currentTimeMillis();
            lastTimeMillis = currentTimeMillis;
            lastPacket = mediaDataPacket;
            return mediaDataPacket;
        }
        currentTimeMillis = System.currentTimeMillis();
        lastTimeMillis = currentTimeMillis;
        lastPacket = mediaDataPacket;
        return mediaDataPacket;
    }

    /**
     * Sets only the flag.
     */
    public void interrupt(DataCode dataCode, int i) {
        this.interrupted = true;
    }

    /**
     * Records the codec and packet size of the stream, taken from its first packet.
     */
    public void init(DataCode dataCode, int packetSize) {
        this.dataCode = dataCode;
        this.packetSize = packetSize;
        this.initialized = true;
    }

    public boolean isInitialized() {
        return this.initialized;
    }

    public boolean isInterrupted() {
        return this.interrupted;
    }

    public boolean isEmpty() {
        return this.queue.isEmpty();
    }

    /**
     * Waits up to 20 ms through BoundedQueue.poll; a null result is returned as is and leaves the
     * last-packet record unchanged.
     */
    public MediaDataPacket nextPacket() {
        MediaDataPacket poll = this.queue.poll();
        if (poll == null) {
            return null;
        }
        recordPacket(poll);
        return poll;
    }

    public void clearInterrupted() {
        this.interrupted = false;
    }

    /**
     * A packet offered while the queue already holds 80 is dropped after a 10 ms wait.
     */
    public void addPacket(MediaDataPacket mediaDataPacket) {
        this.queue.offer(mediaDataPacket);
    }

    /**
     * Leaves initialized, dataCode, packetSize and interrupted as they are.
     */
    public void reset() {
        this.lastPacket = null;
        this.lastTimeMillis = -1;
        this.queue.clear();

    }

    public int size() {
        return this.queue.size();
    }
}
