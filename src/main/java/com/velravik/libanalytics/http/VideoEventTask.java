/*
 * Background job that reports one video event: after the init and SDK-switch checks it lets
 * EventDecorator build the final bean from the stored one, then NetHelper.sendEvent posts it as a
 * one-element JSON array to Constant.COLLECT_URL.
 */
package com.velravik.libanalytics.http;

import com.garviza.foundation.logger.Log;
import com.velravik.libanalytics.http.bean.VideoEventBean;

public class VideoEventTask implements Runnable {
    private static final String TAG = "VideoEventTask";
    private VideoEventBean mVideoEvent;
    private OnNetResponseListener mOnNetResponseListener;

    public VideoEventTask(VideoEventBean videoEventBean, OnNetResponseListener onNetResponseListener) {
        this.mVideoEvent = videoEventBean;
        this.mOnNetResponseListener = onNetResponseListener;
    }

    @Override
    public void run() {
        if (!EventManager.mHasInit) {
            Log.e(TAG, "!EventManager.mHasInit please init EventManager!");
            return;
        }

        if (Constant.SDK_DISABLED) {
            Log.d(TAG, "the sdk is SWITCH_OFF");
            return;
        }
        try {
            // A null decorated bean skips sending, and the listener is not called.
            VideoEventBean videoEventBean = EventDecorator.generateVideoEventBean(mVideoEvent);
            if (videoEventBean == null) {
                Log.d(TAG, "thread-" + Thread.currentThread().getName() + ", VideoEventBean == null");
                return;
            }
            // From sendEvent, only HTTP errors that carry a response reach the listener; other
            // failures stay silent.
            NetHelper.create(EventManager.getContext(), null).sendEvent(videoEventBean, mOnNetResponseListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
