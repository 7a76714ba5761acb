package com.zendanor.video.thumb;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Holds the pending and running thumb tasks and runs each added task once. Mode 0 runs the tasks
 * one after another; any other mode runs them side by side.
 */
public abstract class BaseTaskManager<T extends BaseThumbTask<T>> {

    protected CopyOnWriteArrayList<T> tasks = new CopyOnWriteArrayList<>();
    private int mode;
    private ExecutorService executor;

    public void setMode(int mode) {
        synchronized (this) {
            if (executor != null && this.mode != mode) {
                executor.shutdown();
                executor = null;
            }
            this.mode = mode;
        }
    }

    public int getMode() {
        return mode;
    }

    private synchronized ExecutorService executor() {
        if (executor == null) {
            executor = mode == 0 ? Executors.newSingleThreadExecutor() : Executors.newCachedThreadPool();
        }
        return executor;
    }

    /**
     * Adds an enabled task and starts it; a task equal to one already held is not added again.
     */
    public void add(T task) {
        if (task == null || !task.isEnabled() || !tasks.addIfAbsent(task)) {
            return;
        }
        task.setManager(this);
        task.started = true;
        executor().execute(task);
    }

    public boolean remove(T task) {
        return tasks.remove(task);
    }

    public void clear() {
        tasks.clear();
    }

    /**
     * Removes the task at index; an index outside the list removes nothing.
     */
    public void removeAt(int index) {
        if (index >= 0 && index < tasks.size()) {
            try {
                tasks.remove(index);
            } catch (IndexOutOfBoundsException ignored) {
                // the list shrank since the size check; nothing to remove
            }
        }
    }
}
