/*
 * Static entry points that queue network event tasks. Each one builds a task from the given bean
 * and listener, wraps it in a FutureTask with no result and hands it to the shared PoolExecutor.
 * Calls return at once, and results reach the caller only through the listener. A failure while
 * building or queueing the task is logged and swallowed, so the listener may then never be called.
 */
package com.velravik.libanalytics.http;

import com.garviza.foundation.logger.Log;
import com.velravik.libanalytics.http.bean.PushEventBean;
import com.velravik.libanalytics.http.bean.VideoEventBean;
import com.velravik.libanalytics.http.thread.PoolExecutor;

import java.util.concurrent.FutureTask;

public final class Event {

    private static final String TAG = "Event";

    public static void videoEvent(final VideoEventBean videoEventBean, final OnNetResponseListener mOnResponseListener) {
        try {
            VideoEventTask uploadTask = new VideoEventTask(videoEventBean, mOnResponseListener);
            // No one keeps this future, so an exception thrown inside the task is stored by
            // FutureTask and never rethrown here.
            FutureTask<Object> futureTask = new FutureTask<>(uploadTask, null);
            PoolExecutor.getInstance().execute(futureTask);

        } catch (Exception e) {
            Log.e(TAG, "upload videoEvent", e);
        }
    }

    public static void pushCrashEvent(final PushEventBean pushEventBean, final OnNetResponseListener mOnResponseListener) {
        try {
            PushCrashEventTask uploadTask = new PushCrashEventTask(pushEventBean, mOnResponseListener);
            FutureTask<Object> futureTask = new FutureTask<>(uploadTask, null);
            PoolExecutor.getInstance().execute(futureTask);

        } catch (Exception e) {
            Log.e(TAG, "pushCrashEvent", e);
        }
    }

    public static void getPushUrlEvent(final PushEventBean pushEventBean, final OnNetResponseListener mOnResponseListener) {
        try {
            PeckerGetPushUrlEventTask uploadTask = new PeckerGetPushUrlEventTask(pushEventBean, mOnResponseListener);
            FutureTask<Object> futureTask = new FutureTask<>(uploadTask, null);
            PoolExecutor.getInstance().execute(futureTask);

        } catch (Exception e) {
            Log.e(TAG, "upload peckerGetPushUrlEvent", e);
        }
    }


}
