/*
 * Error handler for the server visit-point fetch that only logs the error code, so the presenter's
 * visitPoints, cache and view keep their earlier contents.
 */
package com.garviza.video.plugin.c314.psp.presenter;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.utils.LogUtil;

class GetPspFromServerFailure implements rx.functions.Action1<Throwable> {
    final PspPresenter presenter;

    GetPspFromServerFailure(PspPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable error) {
        Log.save("PspPresenter", "getPspFormServer, failed, error=" + LogUtil.codeOf(error));
    }
}
