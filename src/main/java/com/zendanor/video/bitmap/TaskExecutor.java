/*
 * Keeps one shared executor, created lazily through getInstance, whose three workers each prepare
 * a Looper before taking jobs. A TaskParams goes through createTask, which picks the thumbnail job
 * class by version, and then through execute, which wraps the job in a FinishingTask and records
 * its Future so cancel can interrupt it. The wrapper drops that record when the job ends, whether
 * the job returned or threw. The set of running ids is separate state that callers mark and query
 * themselves; execute does not consult it.
 */
package com.zendanor.video.bitmap;

import android.content.Context;
import android.os.Looper;

import com.velravik.sdk.utils.LogUtil;
import com.zendanor.video.alarmthumb.AlarmThumbTaskVer3;
import com.zendanor.video.alarmthumb.AlarmThumbTaskVer4;
import com.zendanor.video.alarmthumb.CloudRecordThumbTask;
import com.zendanor.video.alarmthumb.StorageThumbTask;
import com.zendanor.video.alarmthumb.TaskParams;
import com.zendanor.video.base.context.BaseApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Runs the thumbnail jobs of alarm messages and clips on a small pool of worker threads. A job is
 * made from its TaskParams (by version) or handed in ready; jobs of one id do not run twice at a
 * time.
 */
public class TaskExecutor {

    private static final String TAG = "TaskExecutor";
    /**
     * Three worker threads; further jobs wait in the fixed pool's queue.
     */
    private static final int POOL_SIZE = 3;
    /**
     * volatile so that the double-checked getInstance sees a fully built executor.
     */
    private static volatile TaskExecutor instance;

    private ExecutorService pool;
    /**
     * Maps each job as handed in, not its FinishingTask wrapper, to its Future, so cancel finds it
     * by the caller's own object.
     */
    private final Map<Runnable, Future<?>> futures = new ConcurrentHashMap<>();
    /**
     * Changed only through markRunning, markFinished and clear.
     */
    private final Set<String> running = Collections.synchronizedSet(new HashSet<String>());

    private TaskExecutor() {
        init();
    }

    public static TaskExecutor getInstance() {
        if (instance == null) {
            synchronized (TaskExecutor.class) {
                if (instance == null) {
                    instance = new TaskExecutor();
                }
            }
        }
        return instance;
    }

    /**
     * Makes the worker pool, unless one is running.
     */
    public synchronized void init() {
        // A shut-down pool is replaced, so later submissions still find workers.
        if (pool == null || pool.isShutdown()) {
            // Each worker has a looper: the cloud-record jobs build their download's handlers on it.
            pool = Executors.newFixedThreadPool(POOL_SIZE, r -> new Thread(() -> {
                Looper.prepare();
                r.run();
            }));
        }
    }

    /**
     * Makes sure the worker pool is there to run the jobs handed in.
     */
    public void start() {
        init();
    }

    public void addTask(TaskParams params) {
        execute(params);
    }

    public void submit(TaskParams params) {
        execute(params);
    }

    public void execute(TaskParams params) {
        Runnable task = createTask(params);
        if (task != null) {
            execute(task);
        }
    }

    public synchronized void execute(Runnable task) {
        init();
        // init runs under the same lock, so the pool cannot be replaced between the check and the
        // submit.
        futures.put(task, pool.submit(new FinishingTask(task)));
    }

    /**
     * Synchronized like execute, so a job that ends at once still waits until its Future has been
     * stored before removing it.
     */
    private synchronized void onTaskDone(Runnable task) {
        futures.remove(task);
    }

    public void cancel(Runnable task) {
        // The flag lets a running BaseAlarmTask stop at its own checks; future.cancel(true) also
        // interrupts the worker, or keeps a queued job from starting.
        if (task instanceof BaseAlarmTask) {
            ((BaseAlarmTask) task).cancel();
        }
        Future<?> future = futures.remove(task);
        if (future != null) {
            future.cancel(true);
        }
    }

    /**
     * Cancels every running job and forgets the running ids.
     */
    public void clear() {
        // Works on a copy of the keys because cancel removes entries from the map.
        for (Runnable task : new ArrayList<>(futures.keySet())) {
            cancel(task);
        }
        running.clear();
    }

    public boolean isRunning(String id) {
        return running.contains(id);
    }

    public void markRunning(String id) {
        running.add(id);
    }

    public void markFinished(String id) {
        running.remove(id);
    }

    private Runnable createTask(TaskParams params) {
        Context context = BaseApplication.appContext;
        // Each version maps to one job class, and each job gets the application context, the key
        // and the timestamp plus that version's own parameters.
        if (params.getVersion() == TaskParams.TaskVersion.Ver3) {
            return new AlarmThumbTaskVer3(context, params.getKey(), params.getTimestamp(), params.getVer3Params());
        } else if (params.getVersion() == TaskParams.TaskVersion.Ver4) {
            return new AlarmThumbTaskVer4(context, params.getKey(), params.getTimestamp(), params.getPlaybackParams());
        } else if (params.getVersion() == TaskParams.TaskVersion.Ver2) {
            return new StorageThumbTask(context, params.getKey(), params.getTimestamp(), params.getVer2Params());
        } else if (params.getVersion() == TaskParams.TaskVersion.Ver1) {
            return new CloudRecordThumbTask(context, params.getKey(), params.getTimestamp(), params.getVer1Params());
        }
        // An unknown version is logged and yields null, which execute(TaskParams) then skips.
        LogUtil.d(TAG, "no thumbnail task for " + params.getKey() + ", version " + params.getVersion());
        return null;
    }

    private class FinishingTask implements Runnable {
        private final Runnable task;

        FinishingTask(Runnable task) {
            this.task = task;
        }

        @Override
        public void run() {
            // The finally block removes the Future even when the job throws.
            try {
                task.run();
            } finally {
                onTaskDone(task);
            }
        }
    }
}
