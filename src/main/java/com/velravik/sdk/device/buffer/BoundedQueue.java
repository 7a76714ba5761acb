/*
 * Wraps a fixed-size ArrayBlockingQueue with timed, non-throwing offer and poll so producer and
 * consumer threads never wait long: an offer waits at most 10 ms for room and a poll at most 20 ms
 * for an element. The constructor also derives a minimum size and water mark from the nominal
 * capacity.
 */
package com.velravik.sdk.device.buffer;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class BoundedQueue<T> {

    private static enum BufferState {
        WAIT_TO_READ, WAIT_TO_WRITE, NORMAL
    }

    private static final long offerTimeoutMillis = 10;
    private ReadWriteLock lock = new ReentrantReadWriteLock();
    private final int capacity;
    private final int minSize;
    private volatile ArrayBlockingQueue<T> queue;
    private int waterMark;
    private BufferState state = BufferState.NORMAL;
    private long lastTimeMillis = -1;

    /**
     * Construct a bounded buffer; the backing queue always holds up to 80 elements.
     *
     * @param capacity nominal buffer size, used for the water mark
     */
    public BoundedQueue (int capacity) {
        if (capacity <= 0) throw new IllegalArgumentException("illegal buffer size " + capacity + " <=0 !");
        queue = new ArrayBlockingQueue<>(80);
        this.capacity = capacity;
        // Worked values: capacity 2 gives minSize 2 and waterMark 0; capacity 80 gives minSize 2
        // and waterMark 20, since 80 / 4 = 20 is below 78. For any capacity of 3 or more, capacity
        // - 2 exceeds capacity / 4, so waterMark is capacity / 4.
        if (this.capacity <= 2) {
            this.minSize = this.capacity;
            this.waterMark = 0;
        } else {
            this.minSize = 2;
            int dynamicWaterMark = this.capacity / 4;
            this.waterMark = (this.capacity - this.minSize > dynamicWaterMark) ? dynamicWaterMark : (this.capacity - this
                    .minSize);
        }
    }

    public void offer(T frame) {
        try {
            // If the queue is still full after 10 ms, offer returns false and the frame is dropped
            // with no notice to the caller; a null frame throws NullPointerException.
            queue.offer(frame, offerTimeoutMillis, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public boolean isEmpty() {
        return queue.isEmpty();
    }

    public T poll() {
        T frame = null;
        try {
            // Returns null when nothing arrives within 20 ms; on interrupt it restores the
            // thread's interrupt flag so the caller can see it, and also returns null.
            frame = queue.poll(20, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            e.printStackTrace();
        }
        return frame;
    }

    public int size() {
        return queue.size();
    }

    /**
     * Also puts state back to NORMAL.
     */
    public void clear() {
        queue.clear();
        state = BufferState.NORMAL;
    }
}
