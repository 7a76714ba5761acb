/*
 * On a failed status set, tells the presenter's view that the set failed when a view is set, and
 * logs the throwable under the presenter's tag.
 */
package com.garviza.video.plugin.c314.setting.dvkit;

import com.velravik.sdk.utils.LogUtil;

import rx.functions.Action1;

class SetDvKitStatusErrorCallback implements Action1<Throwable> {
    final DvKitPresenter presenter;

    SetDvKitStatusErrorCallback(DvKitPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable throwable) {
        if (presenter.view != null) {
            presenter.view.onSetDvKitStatusFailed();
        }
        LogUtil.e(DvKitPresenter.LOG_TAG, "setDVKitStatus fail throwable = " + throwable);
    }
}
