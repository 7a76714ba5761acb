/*
 * Receives the outcome of an HMS code request; a failure is only logged. On success the code s is
 * exchanged for an access token through AccountService.produceAccessToken in code mode, using the
 * plugin app id and the uuid of the service reached through parent.task. The result goes to
 * AccessTokenSubscriber and any error to AccessTokenErrorSubscriber. Each is given this callback
 * so it can reach that service.
 */
package com.zendanor.video.remote;

import app.VelravikApplication;

import com.velravik.sdk.platform.entity.v5.AccountType;
import com.velravik.sdk.platform.entity.v5.ThirdMode;
import com.velravik.sdk.platform.service.v5.AccountService;
import com.velravik.sdk.utils.LogUtil;
import com.huawei.smarthome.plugin.communicate.ICallback;

class HmsCodeCallback implements ICallback {
    final PreAuthBindCallback parent;

    HmsCodeCallback(PreAuthBindCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onFailure(int i, String s, String s1) {
        LogUtil.e("plugin-push", "gethmscode failure");
        LogUtil.s("plugin-push", "gethmscode failure" + i + s + s1);
    }

    @Override
    public void onSuccess(int i, String s, String s1) {
        LogUtil.e("plugin-push", "gethmscode success   s1: " + s1);
        LogUtil.s("plugin-push", "gethmscode success preAuth");
        // The code itself is logged only through LogUtil.fuzzy.
        LogUtil.e("plugin-push", "gethmscode success   s: " + LogUtil.fuzzy(s));

        AccountService.getService().produceAccessToken(
                1006,
                AccountType.HUAWEI,
                s,
                0, 0,
                VelravikApplication.getInstance().getPluginConfigInfo().getHiLinkPluginAppID(),
                "", "",
                parent.task.service.uuid,
                "1.0.9.8",
                "100098",
                ThirdMode.CODE.getType())
                .subscribe(new AccessTokenSubscriber(this), new AccessTokenErrorSubscriber(this));
    }
}
