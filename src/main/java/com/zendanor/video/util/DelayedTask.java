package com.zendanor.video.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs a task on the main thread after a delay.
 */
public final class DelayedTask {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private DelayedTask() {
    }

    public static boolean postDelayed(Runnable task, long delayMillis) {
        return MAIN.postDelayed(task, delayMillis);
    }
}
