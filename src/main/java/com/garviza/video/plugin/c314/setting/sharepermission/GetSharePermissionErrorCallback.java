/*
 * On a failed permission fetch, logs under the presenter's tag and tells the view the get failed;
 * the throwable itself is not logged.
 */
package com.garviza.video.plugin.c314.setting.sharepermission;

import com.velravik.sdk.utils.LogUtil;

import rx.functions.Action1;

class GetSharePermissionErrorCallback implements Action1<Throwable> {
    final SharePermissionPresenter presenter;

    GetSharePermissionErrorCallback(SharePermissionPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void call(Throwable throwable) {
        LogUtil.e(SharePermissionPresenter.LOG_TAG, "getPlugDeviceSharePermission failed (throwable)");
        presenter.view.onGetSharePermissionFailed();
    }
}
