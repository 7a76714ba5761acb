/*
 * On a successful permission set, logs and reports the channel to the view; the result object is
 * not read.
 */
package com.garviza.video.plugin.c314.setting.sharepermission;

import com.velravik.sdk.platform.result.device.PlugSetDeviceSharePermissionResult;
import com.velravik.sdk.utils.LogUtil;

import rx.functions.Action1;

class SetSharePermissionSuccessCallback implements Action1<PlugSetDeviceSharePermissionResult> {
    final SharePermissionPresenter presenter;
    /**
     * Channel number given to setSharePermission and passed back to the view.
     */
    final int channel;

    SetSharePermissionSuccessCallback(SharePermissionPresenter presenter, int channel) {
        this.presenter = presenter;
        this.channel = channel;
    }


    @Override
    public void call(PlugSetDeviceSharePermissionResult result) {
        LogUtil.d(SharePermissionPresenter.LOG_TAG, "setPlugDeviceSharePermission success");
        presenter.view.onSetSharePermissionSuccess(channel);
    }
}
