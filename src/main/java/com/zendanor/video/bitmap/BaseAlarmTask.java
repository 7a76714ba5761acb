package com.zendanor.video.bitmap;

/**
 * A thumbnail job known by its id (the alarm tag) that TaskExecutor runs on a worker thread and
 * can cancel.
 */
public abstract class BaseAlarmTask implements Runnable {

    protected final String id;
    protected final long timeout;
    protected volatile boolean cancelled;

    protected BaseAlarmTask(String id, long timeout) {
        this.id = id;
        this.timeout = timeout;
    }

    public String getAlarmTag() {
        return id;
    }

    public void cancel() {
        cancelled = true;
    }
}
