/*
 * Error callback for the cloud-record info request: logs the throwable's error code, then passes
 * the throwable to the presenter's view through onDeviceCVRInfoError.
 */
package com.garviza.video.plugin.c314.cloudsd.presenter;

import com.velravik.sdk.utils.LogUtil;

class CvrInfoErrorAction implements rx.functions.Action1<Throwable> {
    final CvrInfoPresenter presenter;
    CvrInfoErrorAction(CvrInfoPresenter presenter){
        this.presenter = presenter;
    }
    @Override
    public void call(Throwable throwable) {
        LogUtil.s("CVRInfoPreImpl", "getDeviceCVRInfo, throwable=" + LogUtil.codeOf(throwable));
        presenter.view.onDeviceCVRInfoError(throwable);
    }
}
