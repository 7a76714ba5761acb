/*
 * Background thread that runs a list of file moves one after another and reports each outcome to
 * an optional callback. Before each task it checks the interrupt flag. Once the flag is set, it
 * reports onFileMoveEnd with an InterruptedException and skips the remaining tasks. A null task,
 * or any exception a task throws, goes to onFileMoveError, and the loop continues. After the last
 * task it reports onFileMoveEnd with null. All callbacks run on this thread.
 */
package com.garviza.foundation.filemove;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garviza.foundation.logger.Log;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class FileMoverThread extends Thread {

    private static final String TAG = "FileMoverThread";
    private static final boolean DEBUG = false;

    /**
     * Shared by all instances, so thread names are distinct: the first is FileMoverThread-1, the
     * next FileMoverThread-2.
     */
    private static final AtomicInteger threadCounter = new AtomicInteger(0);

    @NonNull
    private List<FileMoveRunnable> tasks;
    @Nullable
    private FileMoveCallback callback;

    public FileMoverThread(@NonNull List<FileMoveRunnable> tasks, @Nullable FileMoveCallback callback) {
        super("FileMoverThread-" + threadCounter.incrementAndGet());
        this.tasks = tasks;
        this.callback = callback;
    }

    @Override
    public void run() {
        Log.save(TAG, "run, begin");
        android.os.Process.setThreadPriority(
                android.os.Process.THREAD_PRIORITY_BACKGROUND
        );

        for(FileMoveRunnable task : tasks) {
            // The flag is checked only between tasks, so an interrupt that arrives during a move
            // lets that move finish.
            if (!isInterrupted()) {
                if (task == null) {
                    Log.w(TAG, "run, null move task");
                    if (null != callback) {
                        callback.onFileMoveError(null, new NullPointerException("task is null"));
                    }
                    continue;
                }
                try {
                    task.run();
                    if (null != callback) {
                        callback.onFileMoved(task);
                    }
                } catch (FileMoveException e) {
                    Log.save(TAG, "run, move exception: " + e.getMessage() +
                            ", caused by: " +
                            (e.getCause() == null ? "null" : e.getCause().getMessage()));
                    if (null != callback) {
                        callback.onFileMoveError(task, e);
                    }
                } catch (Exception e) {
                    Log.save(TAG, "run, exception: " + e.getMessage() + ", trace=" +
                            android.util.Log.getStackTraceString(e));
                    if (null != callback) {
                        callback.onFileMoveError(task, e);
                    }
                }
            } else {
                Log.w(TAG, "run, interrupted");
                if (null != callback) {
                    callback.onFileMoveEnd(new InterruptedException("thread interrupted before all task finished"));
                }
                return;
            }
        }
        if (null != callback) {
            callback.onFileMoveEnd(null);
        }
    }
}
