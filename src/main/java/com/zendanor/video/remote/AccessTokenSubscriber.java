/*
 * Handles a successful access-token result from the request that HmsCodeCallback starts. It sets
 * the result's cloud token as the device auth key and copies the access id into the application.
 * The access id comes from the service reached through the callback chain. It then saves seven
 * token fields as one pre-auth string.
 */
package com.zendanor.video.remote;

import app.VelravikApplication;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.platform.result.v5.thirdlogin.ProduceAccessTokenResult;
import com.velravik.sdk.utils.LogUtil;
import com.zendanor.video.auth.PreAuthStorageHelper;

import rx.functions.Action1;

class AccessTokenSubscriber implements Action1<ProduceAccessTokenResult> {
    final HmsCodeCallback parent;

    AccessTokenSubscriber(HmsCodeCallback parent) {
        this.parent = parent;
    }

    @Override
    public void call(ProduceAccessTokenResult result) {
        VelravikApplication.getInstance().setDeviceAuthKey(result.getTrd_cloud_token());
        LogUtil.e("plugin-push", "produceToken   s: " + LogUtil.fuzzy(result.getAccessToken()));

        // Fields are joined with the separator "@#,#@" in a fixed order, with the literal "6" as
        // the third field, so any reader of the saved string must split it in this same order.
        String saveToken = result.getAccess_key() + "@#,#@" +
                result.getAccessToken() + "@#,#@" +
                "6" + "@#,#@" +
                result.getSecret_key() + "@#,#@" +
                result.getTrd_cloud_token() + "@#,#@" +
                result.getUserId() + "@#,#@" +
                result.getUser_name();

        VelravikApplication.getInstance().setAccessId(parent.parent.task.service.accessId);
        VelravikApplication.getInstance().setDeviceAuthKey(result.getTrd_cloud_token());
        PreAuthStorageHelper.getInstance().savePreAuthInfo(saveToken);

        Log.e("RemoteControlService","Pre Auth Success");


    }
}
