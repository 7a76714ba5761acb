/*
 * Names each worker thread with PanoramaDecoder.TAG, "#" and a counter, for example TAG#0 and then
 * TAG#1; the atomic counter keeps the numbers distinct.
 */
package app.decode;

import androidx.annotation.NonNull;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

final class PanoramaThreadFactory implements ThreadFactory {

    private AtomicInteger threadCount = new AtomicInteger(0);

    @Override
    public Thread newThread(@NonNull Runnable r) {
        return new Thread(r, PanoramaDecoder.TAG + "#" + threadCount.getAndIncrement());
    }
}
