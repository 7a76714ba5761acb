package com.velravik.video.player.infrared;

import com.velravik.sdk.utils.LogUtil;

import g.d.b_2;

/**
 * Logs only toString, with no stack trace. A null throwable would throw here.
 */
class LogErrorAction implements b_2<Throwable> {
    final InfraredController presenter;

    LogErrorAction(InfraredController presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable throwable) {
        LogUtil.e("IRTEST", "throwable : " + throwable.toString());
    }
}
