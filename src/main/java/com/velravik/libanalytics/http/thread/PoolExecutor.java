package com.velravik.libanalytics.http.thread;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The shared pool that runs the analytics upload tasks.
 */
public class PoolExecutor extends ThreadPoolExecutor {

    private static volatile PoolExecutor instance;

    private PoolExecutor() {
        super(2, 4, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
            private final AtomicInteger count = new AtomicInteger();

            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "analytics-task-" + count.incrementAndGet());
                t.setDaemon(true);
                return t;
            }
        });
        allowCoreThreadTimeOut(true);
    }

    public static PoolExecutor getInstance() {
        if (instance == null) {
            synchronized (PoolExecutor.class) {
                if (instance == null) {
                    instance = new PoolExecutor();
                }
            }
        }
        return instance;
    }
}
