/*
 * Keeps two bounded queues of reusable buffers, one free and one filled, each sized to the full
 * capacity so every buffer fits in either. A producer takes from the free queue, fills the buffer
 * and enqueues it as filled; a consumer polls it, uses it and recycles it back.
 */
package app.audio;

import java.util.concurrent.ArrayBlockingQueue;

public class BufferPool<T> {
    private ArrayBlockingQueue<T> freeQueue;
    private ArrayBlockingQueue<T> filledQueue;
    private int capacity;

    public BufferPool(int capacity) {
        freeQueue = new ArrayBlockingQueue<T>(capacity);
        filledQueue = new ArrayBlockingQueue<T>(capacity);
        this.capacity = capacity;
    }

    /**
     * Blocks while the free queue is full; an interrupt or any other error drops the buffer from
     * the pool.
     */
    public void recycle(T obj) {
        try {
            freeQueue.put(obj);
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (Throwable e) {
        }

    }

    public void enqueueFilled(T obj) {
        try {
            filledQueue.put(obj);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public boolean isFreeEmpty() {
        return freeQueue.isEmpty();
    }

    public boolean isFilledEmpty() {
        return filledQueue.isEmpty();
    }

    /**
     * Moves every waiting filled buffer back to the free queue, leaving nothing to play.
     */
    public void recycleAllFilled() {
        try {
            while (!filledQueue.isEmpty()) {
                T obj = filledQueue.poll();
                if (null != obj) {
                    freeQueue.put(obj);
                }
            }
        } catch (InterruptedException e) {
        }
    }

    /**
     * Returns null on timeout and also on any exception.
     */
    public T pollFilled(long timeOut) {
        try {
            return filledQueue.poll(timeOut, java.util.concurrent.TimeUnit.MILLISECONDS);
        } catch (Throwable e) {
            return null;
        }
    }

    public T pollFree(long timeOut) {
        try {
            return freeQueue.poll(timeOut, java.util.concurrent.TimeUnit.MILLISECONDS);
        } catch (Throwable e) {
            return null;
        }
    }

    public int getCapacity() {
        return capacity;
    }

    public int getFilledCount() {
        return filledQueue.size();
    }
}
