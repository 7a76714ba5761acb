/*
 * Callback for the pre-auth bind started by PreAuthBindTask. On success it requests the HMS code
 * for the plugin app id and passes it to HmsCodeCallback; on failure it writes the code and
 * messages to both logs and stops.
 */
package com.zendanor.video.remote;

import app.VelravikApplication;

import com.velravik.sdk.utils.LogUtil;
import com.huawei.smarthome.external.devicecontrol.SmarthomeManager2;
import com.huawei.smarthome.plugin.communicate.ICallback;

class PreAuthBindCallback implements ICallback {
    private static final String TAG = "plugin-push";

    final PreAuthBindTask task;

    PreAuthBindCallback(PreAuthBindTask task) {
        this.task = task;
    }

    @Override
    public void onFailure(int i, String s, String s1) {
        LogUtil.e(TAG, " preAuth bindService failure" + i + s + s1);
        LogUtil.s(TAG, " preAuth bindService failure" + i + s + s1);
    }

    @Override
    public void onSuccess(int i, String s, String s1) {
        SmarthomeManager2.getInstance(task.service.accessId)
                .getHmsCode(new HmsCodeCallback(this), VelravikApplication.getInstance().getPluginConfigInfo().getHiLinkPluginAppID());
    }
}
