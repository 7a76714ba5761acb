/*
 * Error callback for the cloud-record paused check: logs the throwable's error code, then forwards
 * the throwable to the presenter's view through onDeviceCVRStateError.
 */
package com.garviza.video.plugin.c314.cloudsd.presenter;

import com.velravik.sdk.utils.LogUtil;

class CvrPausedErrorAction implements rx.functions.Action1<Throwable> {
    final CvrInfoPresenter presenter;

    CvrPausedErrorAction(CvrInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable throwable) {
        LogUtil.s("CVRInfoPreImpl", "checkDeviceCVRPaused, throwable=" + LogUtil.codeOf(throwable));
        presenter.view.onDeviceCVRStateError(throwable);
    }
}
