/*
 * Receives the outcome of the deletion that DeleteDeviceCallback starts, and reaches the activity
 * through that callback's activity field.
 */
package com.garviza.video.plugin.device.setting;

import com.velravik.sdk.utils.LogUtil;
import com.huawei.smarthome.plugin.communicate.ICallback;

class DeleteFailureCallback implements ICallback {
    final DeleteDeviceCallback outer;

    DeleteFailureCallback(DeleteDeviceCallback deleteDeviceCallback) {
        this.outer = deleteDeviceCallback;
    }

    @Override
    public void onFailure(int i, String str, String str2) {
        // On failure it logs the code and both strings at error level, then shows " -" followed by
        // the code on screen.
        LogUtil.e("SmarthomeManager2", "删除失败：" + i + " s: " + str + " s1: " + str2);
        this.outer.activity.showMessage(" -" + i);
    }

    @Override
    public void onSuccess(int i, String str, String str2) {
        // Success is handled on the activity's UI thread.
        this.outer.activity.refreshOnUiThread();
    }
}
