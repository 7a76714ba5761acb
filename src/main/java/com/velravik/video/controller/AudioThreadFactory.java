/*
 * Names each thread "b#" plus a counter that starts at 0 and rises by one per thread from this
 * factory.
 */
package com.velravik.video.controller;

import androidx.annotation.NonNull;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

final class AudioThreadFactory implements ThreadFactory {
    private AtomicInteger counter = new AtomicInteger(0);

    @Override
    public Thread newThread(@NonNull Runnable r) {
        return new Thread(r, AudioDataController.THREAD_NAME + "#" + counter.getAndIncrement());
    }
}
