/*
 * On a failed permission set, logs under the presenter's tag and passes the requested grant value
 * back to the view.
 */
package com.garviza.video.plugin.c314.setting.sharepermission;

import com.velravik.sdk.utils.LogUtil;

import rx.functions.Action1;

class SetSharePermissionErrorCallback implements Action1<Throwable> {
    final SharePermissionPresenter presenter;
    /**
     * The value the failed request asked for.
     */
    final boolean granted;

    SetSharePermissionErrorCallback(SharePermissionPresenter presenter, boolean granted) {
        this.presenter = presenter;
        this.granted = granted;
    }


    @Override
    public void call(Throwable throwable) {
        LogUtil.e(SharePermissionPresenter.LOG_TAG, "setPlugDeviceSharePermission failed (throwable)");
        presenter.view.onSetSharePermissionFailed(granted);
    }
}
