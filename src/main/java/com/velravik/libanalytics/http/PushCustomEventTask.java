/*
 * Same flow as the push-URL task: after the init and SDK-switch checks it builds a push-URL
 * request bean from the stored event and sends it through the shared NetHelper, reporting to the
 * listener given here.
 */
package com.velravik.libanalytics.http;

import com.garviza.foundation.logger.Log;
import com.velravik.libanalytics.http.bean.PeckerGetPushUrlBean;
import com.velravik.libanalytics.http.bean.PushEventBean;

public class PushCustomEventTask implements Runnable {
    private static final String TAG = "PeckerGetPushUrlEventTask";
    private PushEventBean mPushCrashEventBean;
    private OnNetResponseListener mOnNetResponseListener;

    public PushCustomEventTask(PushEventBean pushCrashEventBean, OnNetResponseListener onNetResponseListener) {
        this.mPushCrashEventBean = pushCrashEventBean;
        this.mOnNetResponseListener = onNetResponseListener;
    }

    @Override
    public void run() {
        if (!EventManager.mHasInit) {
            Log.e(TAG, "please init EventManager!");
            return;
        }

        // The disabled state is logged at debug level here and the task ends without a callback.
        if (Constant.SDK_DISABLED) {
            Log.d(TAG, "the sdk is SWITCH_OFF");
            return;
        }

        try {
            // A null result means nothing to request; the task returns without contacting the
            // server.
            PeckerGetPushUrlBean peckerGetPushUrlCrashEventBean = EventDecorator.generatePeckerGetPushUrlEventBean(mPushCrashEventBean);
            if (peckerGetPushUrlCrashEventBean == null) {
                Log.d(TAG, "thread-" + Thread.currentThread().getName() + ", bean == null");
                return;
            }
            NetHelper.create(EventManager.getContext(), null).sendGetPushUrlEvent(peckerGetPushUrlCrashEventBean, mOnNetResponseListener);
        } catch (Exception e) {
            // Failures are printed rather than logged and produce no listener callback.
            e.printStackTrace();
        }
    }
}
