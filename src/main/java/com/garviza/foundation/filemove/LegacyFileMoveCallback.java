/*
 * Links a batch of moves to its LegacyFileMoveHelper. Per-file successes are ignored and per-file
 * errors are only logged. The end event clears the helper's moving flag and task reference, then
 * logs the time since the helper's start time. Finally it runs every queued pending callback.
 */
package com.garviza.foundation.filemove;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garviza.foundation.logger.Log;

class LegacyFileMoveCallback implements FileMoveCallback {

    final LegacyFileMoveHelper helper;

    LegacyFileMoveCallback(LegacyFileMoveHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onFileMoved(FileMoveRunnable task) {
    }

    @Override
    public void onFileMoveError(FileMoveRunnable task, @NonNull Throwable e) {
        Log.save("LegacyFileMoveHelper", "onFileMoveTaskError, e=" + e.getMessage());
    }

    @Override
    public void onFileMoveEnd(@Nullable Throwable e) {
        String msg = "success";
        if (e != null) {
            msg = e.getMessage();
        }
        helper.moving = false;
        long cost = System.currentTimeMillis() - helper.startTime;
        helper.task = null; // release it
        // pending callbacks are run once all moves have ended
        Log.save("LegacyFileMoveHelper", "onFileMoveEnd, msg=" + msg + ", cost=" + cost);
        // These run on whichever thread reported the end, either the mover thread or the task's
        // own caller.
        helper.runPendingCallbacks();
    }
}
