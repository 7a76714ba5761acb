package com.garviza.foundation.filemove;

import android.content.Context;

import com.garviza.foundation.logger.Log;

import java.util.List;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Encapsulation of legacy file move.
 */
public class LegacyFileMoveHelper {
    /**
     * Process-wide singleton that runs the legacy move at most once.
     */
    private static final String TAG = "LegacyFileMoveHelper";

    private static LegacyFileMoveHelper instance = null;

    LegacyFilesMoveTask task = null;
    /**
     * Thread-safe queue, because callers may post from any thread while the mover thread drains
     * it.
     */
    private Queue<Runnable> pendingCallbacks = new LinkedBlockingQueue<>();
    volatile boolean moving = false;
    private volatile boolean started = false;
    long startTime = 0;

    private LegacyFileMoveHelper() {
    }

    public static LegacyFileMoveHelper getInstance() {
        synchronized (LegacyFileMoveHelper.class) {
            if (null == instance) {
                instance = new LegacyFileMoveHelper();
            }
            return instance;
        }
    }

    /**
     * Start the legacy files move task
     *
     * @param ctx         Context to get external storage dir by FilePathUtil
     * @param userId      project specified id as part of legacy file path
     * @param galleryId   new recording/snapshot path based on galleryId
     * @param identifiers recordings identifiers, file whose name contains any identifier will be moved
     * @return true started, false has started before, can't start another one.
     */
    public boolean startMove(Context ctx, String userId, String galleryId, List<String> identifiers) {
        // started is never cleared, so after the first successful call this always returns false.
        if (!started && !moving && task == null) {
            started = true;
            moving = true;
            task = new LegacyFilesMoveTask(ctx, userId, galleryId, identifiers, new LegacyFileMoveCallback(this));
            startTime = System.currentTimeMillis();
            // run() only collects tasks and starts the mover thread, then returns. When nothing
            // qualifies, the end callback runs here before startMove returns.
            task.run();
            return true;
        }
        return false;
    }

    public boolean isMoving() {
        return moving;
    }

    /**
     * Queued callbacks run only after the move ends, from onFileMoveEnd.
     */
    public void postCallback(Runnable r) {
        pendingCallbacks.offer(r);
    }

    final void runPendingCallbacks() {
        Runnable r = pendingCallbacks.poll(); // non-blocking poll
        while (r != null) {
            try {
                r.run();
            } catch (Exception e) { // a failing callback is logged and ignored
                Log.save(TAG, "notifyCallbacks, ignored=" + e.getMessage());
            }
            r = pendingCallbacks.poll();
        }
    }
}
