package com.zendanor.video;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import rx.Scheduler;
import rx.Subscription;
import rx.functions.Action0;
import rx.plugins.RxJavaHooks;
import rx.subscriptions.Subscriptions;

/**
 * The I/O scheduler that the app's calls (the device's commands and the cloud's requests) subscribe on, counting the
 * work given to it that has not run yet: a test waits until none is left for the answers to come in.
 */
public final class IoWork extends Scheduler {
    private static final AtomicInteger PENDING = new AtomicInteger();
    private final Scheduler io;

    private IoWork(Scheduler io) {
        this.io = io;
    }

    /** From now on the work that the app gives the I/O scheduler is counted. */
    public static void count() {
        RxJavaHooks.setOnIOScheduler(IoWork::new);
    }

    /** Whether all counted work has run. */
    public static boolean done() {
        return PENDING.get() == 0;
    }

    @Override
    public Worker createWorker() {
        Worker worker = io.createWorker();
        Set<AtomicBoolean> pending = ConcurrentHashMap.newKeySet();
        return new Worker() {
            @Override
            public Subscription schedule(Action0 action) {
                return schedule(action, 0, TimeUnit.MILLISECONDS);
            }

            @Override
            public Subscription schedule(Action0 action, long delay, TimeUnit unit) {
                if (delay > 0) {
                    // a timer's work is not waited for
                    return worker.schedule(action, delay, unit);
                }
                AtomicBoolean done = new AtomicBoolean();
                PENDING.incrementAndGet();
                pending.add(done);
                Subscription s = worker.schedule(() -> {
                    try {
                        action.call();
                    } finally {
                        finish(done);
                    }
                });
                return Subscriptions.create(() -> {
                    s.unsubscribe();
                    finish(done);
                });
            }

            private void finish(AtomicBoolean done) {
                pending.remove(done);
                if (done.compareAndSet(false, true)) {
                    PENDING.decrementAndGet();
                }
            }

            @Override
            public void unsubscribe() {
                worker.unsubscribe();
                // work dropped with its worker never runs
                for (AtomicBoolean done : pending) {
                    finish(done);
                }
            }

            @Override
            public boolean isUnsubscribed() {
                return worker.isUnsubscribed();
            }
        };
    }
}
