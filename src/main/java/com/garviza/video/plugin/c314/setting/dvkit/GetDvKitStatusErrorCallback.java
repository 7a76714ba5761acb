/*
 * On a failed status fetch, tells the presenter's view that the get failed when a view is set, and
 * logs the throwable under the presenter's tag.
 */
package com.garviza.video.plugin.c314.setting.dvkit;

import com.velravik.sdk.utils.LogUtil;

import rx.functions.Action1;

class GetDvKitStatusErrorCallback implements Action1<Throwable> {
    final DvKitPresenter presenter;

    GetDvKitStatusErrorCallback(DvKitPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable throwable) {
        if (presenter.view != null) {
            presenter.view.onGetDvKitStatusFailed();
        }
        LogUtil.e(DvKitPresenter.LOG_TAG, "getDVKitStatus fail throwable = " + throwable);
    }
}
