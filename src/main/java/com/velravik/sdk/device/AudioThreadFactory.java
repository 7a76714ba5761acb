/*
 * Names each audio thread AudioDispatcher.TAG followed by '#' and a counter that starts at 0 and
 * rises by one per thread.
 */
package com.velravik.sdk.device;

import androidx.annotation.NonNull;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

final class AudioThreadFactory implements ThreadFactory {
    private AtomicInteger counter = new AtomicInteger(0);

    @Override
    public Thread newThread(@NonNull Runnable r) {
        return new Thread(r, AudioDispatcher.TAG + "#" + counter.getAndIncrement());
    }
}
