/*
 * Continues the device-removal flow once an access token arrives. It stores the cloud token on the
 * task and moves on to looking up corrected device ids.
 */
package com.zendanor.video.remote.task;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.platform.result.v5.thirdlogin.ProduceAccessTokenResult;
import rx.functions.Action1;

/**
 * @apiNote 获取access token成功回调
 *
 */
class AccessTokenSuccessCallback implements Action1<ProduceAccessTokenResult> {
    final RemoteDeleteDeviceTask task;

    AccessTokenSuccessCallback(RemoteDeleteDeviceTask task) {
        this.task = task;
    }

    @Override
    public void call(ProduceAccessTokenResult produceAccessTokenResult) {
        // This must be set before fetchPlugDeviceList runs, because that step builds its auth data
        // from this field.
        task.accessToken = produceAccessTokenResult.getTrd_cloud_token();
        task.appendLog("produceAccessToken, success");
        Log.d("RemoteDeleteDeviceTask", "produceAccessToken, success");
        task.fetchCorrectDeviceIds();
    }
}
