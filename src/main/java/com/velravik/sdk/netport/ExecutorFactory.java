/*
 * Builds the executor for port detection tasks: at most two daemon threads, named netport-1,
 * netport-2 and on, fed from an unbounded queue.
 */
package com.velravik.sdk.netport;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Executors for the port detection tasks.
 */
class ExecutorFactory {

    private ExecutorFactory() {
    }

    /**
     * A small pool of daemon threads; idle threads end after 30 s.
     */
    static ExecutorService taskExecutor() {
        final AtomicInteger count = new AtomicInteger();
        // Core and maximum size are both 2 and the queue has no bound, so a third task waits in
        // the queue instead of starting a third thread.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(2, 2, 30, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r, "netport-" + count.incrementAndGet());
                thread.setDaemon(true);
                return thread;
            }
        });
        // Without this the 30 s keep-alive would never apply, because threads up to the core size
        // are otherwise kept alive for good.
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }
}
