/*
 * Reports the result of setting the name through the smart-home service. Success passes on the
 * requested name, failure code 4000 is treated as an authorization failure, and any other code is
 * shown as " -" followed by the code.
 */
package com.zendanor.video.settings.rename.impl;

import com.velravik.sdk.utils.LogUtil;
import com.huawei.smarthome.plugin.communicate.ICallback;

class SetDeviceNameCallback implements ICallback {

    final BindServiceCallback parent;

    SetDeviceNameCallback(BindServiceCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onFailure(int code, String message, String response) {
        // Every failure is logged with its code, message and response before the view is told.
        LogUtil.e("SmarthomeManager2", "修改名称失败：" + code + " s: " + message + " s1: " + response);
        if (code == 4000) {
            parent.parent.view.onAuthFailed();
        } else {
            parent.parent.view.onRenameFailed(" -" + code);
        }
    }

    @Override
    public void onSuccess(int code, String message, String response) {
        parent.parent.view.onRenameSuccess(parent.deviceName);
    }

}
