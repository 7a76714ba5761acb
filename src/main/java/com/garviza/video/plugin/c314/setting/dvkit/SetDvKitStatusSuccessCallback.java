/*
 * Notifies the presenter's view when a status set succeeds and logs it; the response body is not
 * read.
 */
package com.garviza.video.plugin.c314.setting.dvkit;

import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.utils.LogUtil;

import rx.functions.Action1;

class SetDvKitStatusSuccessCallback implements Action1<BaseCmdResponse> {
    final DvKitPresenter presenter;

    SetDvKitStatusSuccessCallback(DvKitPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(BaseCmdResponse baseCmdResponse) {
        if (presenter.view != null) {
            presenter.view.onSetDvKitStatusSuccess();
        }
        LogUtil.d(DvKitPresenter.LOG_TAG, "setDVKitStatus success");
    }
}
