/*
 * Background job that asks the server for an upload URL: after checking that EventManager is
 * initialised and the SDK is not switched off, it builds the request bean from the push event and
 * hands it to the shared NetHelper, whose result reaches the listener given here.
 */
package com.velravik.libanalytics.http;

import com.garviza.foundation.logger.Log;
import com.velravik.libanalytics.http.bean.PeckerGetPushUrlBean;
import com.velravik.libanalytics.http.bean.PushEventBean;

public class PeckerGetPushUrlEventTask implements Runnable {
    private static final String TAG = "PeckerGetPushUrlEventTask";
    private PushEventBean mPushEventBean;
    private OnNetResponseListener mOnNetResponseListener;

    public PeckerGetPushUrlEventTask(PushEventBean pushEventBean, OnNetResponseListener onNetResponseListener) {
        this.mPushEventBean = pushEventBean;
        this.mOnNetResponseListener = onNetResponseListener;
    }

    @Override
    public void run() {
        if (!EventManager.mHasInit) {
            Log.e(TAG, "please init EventManager!");
            return;
        }

        if (Constant.SDK_DISABLED) {
            Log.i(TAG, "the sdk is SWITCH_OFF");
            return;
        }

        try {
            // A null bean means there is nothing to request; the run ends with a debug log and no
            // callback.
            PeckerGetPushUrlBean peckerGetPushUrlEventBean = EventDecorator.generatePeckerGetPushUrlEventBean(mPushEventBean);
            if (peckerGetPushUrlEventBean == null) {
                Log.d(TAG, "thread-" + Thread.currentThread().getName() + ", bean == null");
                return;
            }
            // The null listener only matters if this call creates the singleton; results go
            // through mOnNetResponseListener. Any exception is logged and swallowed.
            NetHelper.create(EventManager.getContext(), null).sendGetPushUrlEvent(peckerGetPushUrlEventBean, mOnNetResponseListener);
        } catch (Exception e) {
            Log.e(TAG, " NetHelper create ", e);
        }
    }
}
