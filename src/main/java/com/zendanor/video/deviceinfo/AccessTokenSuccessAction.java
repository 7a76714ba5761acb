/*
 * Handles a successful access-token response. It stores the user id and cloud token on the
 * application singleton and passes the cloud token to the owner's view. It then points the
 * analytics config at the new access token and the CMS host, and saves a delimited pre-auth
 * string.
 */
package com.zendanor.video.deviceinfo;

import app.VelravikApplication;
import app.DeviceLogReportCache;

import com.garviza.foundation.logger.Log;
import com.velravik.libanalytics.http.EventManager;
import com.velravik.sdk.dns.resolver.DnsResolver;
import com.velravik.sdk.platform.result.v5.thirdlogin.ProduceAccessTokenResult;
import com.zendanor.video.auth.PreAuthStorageHelper;

import rx.functions.Action1;

class AccessTokenSuccessAction implements Action1<ProduceAccessTokenResult> {
    final PlugDeviceManager owner;

    AccessTokenSuccessAction(PlugDeviceManager owner) { this.owner = owner; }

    @Override
    public void call(ProduceAccessTokenResult result) {
        String decryptId = result.getUserId();
        VelravikApplication.get().setUserId(decryptId);
        VelravikApplication.get().setCloudToken(result.getTrd_cloud_token());

        Log.d(PlugDeviceManager.LOG_TAG, "loading-dingwei getVelravikToken onSuccess ");
        DeviceLogReportCache.getInstance().addLoginLog("RemoteControlService" + "loading-dingwei getVelravikToken onSuccess ");
        owner.view.showCoverUrl(result.getTrd_cloud_token());
        EventManager.getAppConfig().setToken(result.getAccessToken());
        String uri = DnsResolver.getInstance().getCmsHost();
        // The https scheme is prefixed to the bare host from getCmsHost to form the analytics API
        // base.
        EventManager.getAppConfig().setApp_api("https://" + uri);
        // Fields are joined with the literal separator @#,#@ in a fixed order: access key, access
        // token, a constant segment, secret key, cloud token, user id and user name. Any reader of
        // the saved value must split on the same separator and keep the same order.
        String preAuth = result.getAccess_key() + "@#,#@" + result.getAccessToken() + "@#,#@6" + "@#,#@" + result.getSecret_key() + "@#,#@" + result.getTrd_cloud_token()
                + "@#,#@" + result.getUserId() + "@#,#@" + result.getUser_name();
        PreAuthStorageHelper.getInstance().savePreAuthInfo(preAuth);
    }
}
