/*
 * Error handler for sending visit points to the server that only logs the error code, with no
 * retry and no change to the cache.
 */
package com.garviza.video.plugin.c314.psp.presenter;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.utils.LogUtil;

class SetPsptoServerFailure implements rx.functions.Action1<Throwable> {
    final PspPresenter presenter;

    SetPsptoServerFailure(PspPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable error) {
        Log.save("PspPresenter", "setPsptoServer, failed, error=" + LogUtil.codeOf(error));
    }
}
