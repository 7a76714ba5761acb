/*
 * Error handler that only logs the throwable's toString under the IRTEST tag; no stack trace is
 * logged and the view is not told.
 */
package com.velravik.video.player.infrared;

import com.velravik.sdk.utils.LogUtil;

import rx.functions.Action1;

class LogErrorAction implements Action1<Throwable> {
    final InfraredController presenter;

    LogErrorAction(InfraredController presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable throwable) {
        LogUtil.e("IRTEST", "throwable : " + throwable.toString());
    }
}
