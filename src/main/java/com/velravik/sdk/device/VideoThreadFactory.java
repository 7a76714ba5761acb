/*
 * Names each video pump thread VideoDispatcher#0, VideoDispatcher#1 and so on, using a counter
 * shared by all threads from this factory.
 */
package com.velravik.sdk.device;

import androidx.annotation.NonNull;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

final class VideoThreadFactory implements ThreadFactory {
    private AtomicInteger counter = new AtomicInteger(0);

    @Override
    public Thread newThread(@NonNull Runnable r) {
        return new Thread(r, VideoDispatcher.TAG + "#" + counter.getAndIncrement());
    }
}
