/*
 * Error handler for the point image request that logs the error code and leaves the view
 * untouched, so neither an image nor an error is shown.
 */
package com.garviza.video.plugin.c314.psp.presenter;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.utils.LogUtil;

class ObtainPspImageFailure implements rx.functions.Action1<Throwable> {
    final PspPresenter presenter;

    ObtainPspImageFailure(PspPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable error) {
        Log.save("PspPresenter", "obtainPspImage, error=" + LogUtil.codeOf(error));
    }
}
