/*
 * Receives the HMS code after binding and trades it for an access token. It then runs
 * AccessTokenFunc and ChainDeviceIdFunc, and the chain ends in ChainMessageResultAction or
 * ChainErrorAction. Each link keeps its creator as owner, so the last steps can reach
 * HmsBindTask's service, context and device list.
 */
package com.zendanor.video.remote;

import app.VelravikApplication;

import com.velravik.sdk.platform.entity.v5.AccountType;
import com.velravik.sdk.platform.entity.v5.ThirdMode;
import com.velravik.sdk.platform.service.v5.AccountService;
import com.velravik.sdk.utils.LogUtil;
import com.huawei.smarthome.plugin.communicate.ICallback;

class ChainHmsCodeCallback implements ICallback {
    private static final String TAG = "plugin-push";

    final HmsBindCallback owner;

    ChainHmsCodeCallback(HmsBindCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(int i, String s, String str) {
        LogUtil.e(TAG,
                "gethmscode failure");
        LogUtil.s(TAG, " toMessage gethmscode failure" + i + s + str);
    }

    @Override
    public void onSuccess(int i, String s, String s1) {
        LogUtil.e(TAG,
                "gethmscode success toMessage  s1: " + s1);
        LogUtil.s(TAG,
                "gethmscode success toMessage");
        // the HMS code is an authorization secret, so only a mask is logged
        LogUtil.e(TAG,
                "gethmscode success  toMessage s: ***");
        // The HMS code s is the credential sent here, and the uuid argument is the value before
        // ChainDeviceIdFunc replaces it.
        AccountService.getService().produceAccessToken(1006,
                AccountType.HUAWEI, s, 0, 0,
                VelravikApplication.getInstance().getPluginConfigInfo().getHiLinkPluginAppID(), "", "",
                owner.owner.service.uuid, "1.0.9.8", "100098",
                ThirdMode.CODE.getType())
                .flatMap(new AccessTokenFunc(this))
                .subscribe(new ChainMessageResultAction(this), new ChainErrorAction(this));
    }
}
