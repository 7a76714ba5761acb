/*
 * Error half of the single getVoipState request made by
 * MissedCallNotifierImpl.checkLastVoipCallState, run on the main thread.
 */
package com.garviza.video.plugin.c314.call.presenter;

import com.velravik.sdk.utils.LogUtil;

import rx.functions.Action1;

/**
 * Logs the failure and passes it on to the listener's onError.
 */
class CheckVoipStateErrorAction implements Action1<Throwable> {
    final MissedCallNotifierImpl notifier;

    CheckVoipStateErrorAction(MissedCallNotifierImpl notifier) {
        this.notifier = notifier;
    }

    @Override
    public void call(Throwable throwable) {
        // getMessage may return null, which the string concatenation logs as null.
        LogUtil.e(MissedCallNotifierImpl.TAG, "checkLastVoipCallState Throwable = " + throwable.getMessage());
        notifier.view.onError(throwable);
    }
}
