/*
 * First callback of the HMS-code chain, created by HmsBindTask when it asks to bind; it keeps the
 * task as owner so later steps can reach its service.
 */
package com.zendanor.video.remote;

import app.VelravikApplication;

import com.velravik.sdk.utils.LogUtil;
import com.huawei.smarthome.external.devicecontrol.SmarthomeManager2;
import com.huawei.smarthome.plugin.communicate.ICallback;

/**
 * Bind callback for HmsBindTask. On success it fetches the HMS code and hands the chain to
 * ChainHmsCodeCallback.
 */
class HmsBindCallback implements ICallback {
    private static final String TAG = "plugin-push";

    final HmsBindTask owner;

    HmsBindCallback(HmsBindTask owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(int i, String s, String s1) {
        LogUtil.e(TAG, " toMessage bindService failure");
        LogUtil.s(TAG, " toMessage bindService failure" + i + s + s1);
    }

    @Override
    public void onSuccess(int i, String s, String s1) {
        SmarthomeManager2.getInstance(owner.service.accessId)
                .getHmsCode(new ChainHmsCodeCallback(this), VelravikApplication.getInstance().getPluginConfigInfo().getHiLinkPluginAppID());
    }
}
