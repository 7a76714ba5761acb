/*
 * Error handler for a point image upload that only logs the error code, so no visit point is added
 * to the cache here.
 */
package com.garviza.video.plugin.c314.psp.presenter;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.utils.LogUtil;

class UploadPapImageFailure implements rx.functions.Action1<Throwable> {
    final PspPresenter presenter;

    UploadPapImageFailure(PspPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable error) {
        Log.save("PspPresenter", "uploadPapImage, failed, error=" + LogUtil.codeOf(error));
    }
}
