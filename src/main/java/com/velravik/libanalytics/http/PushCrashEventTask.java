/*
 * Background job that uploads crash data: once EventManager is initialised and the SDK is enabled,
 * it passes the event's file path, or an empty string when there is none, to
 * NetHelper.sendCrashFile, which zips, uploads and reports to the listener.
 */
package com.velravik.libanalytics.http;

import android.text.TextUtils;

import com.garviza.foundation.logger.Log;
import com.velravik.libanalytics.http.bean.PushEventBean;

public class PushCrashEventTask implements Runnable {
    private static final String TAG = "PeckerGetPushUrlEventTask";
    private PushEventBean mPushEventBean;
    private OnNetResponseListener mOnNetResponseListener;

    public PushCrashEventTask(PushEventBean pushEventBean, OnNetResponseListener onNetResponseListener) {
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
            // An empty or null path becomes an empty string, which makes sendCrashFile zip the log
            // range instead of event data.
            String eventData = mPushEventBean.getFilePath();
            if (!TextUtils.isEmpty(eventData)) {
                NetHelper.create(EventManager.getContext(), null).sendCrashFile(mPushEventBean, eventData, mOnNetResponseListener);
            } else {
                NetHelper.create(EventManager.getContext(), null).sendCrashFile(mPushEventBean, "", mOnNetResponseListener);
            }
        } catch (Exception e) {
            // Exceptions are only printed; the listener receives no callback.
            e.printStackTrace();
        }
    }
}
