/*
 * Receives the result of an access-token request made during a voice call. It stores the returned
 * cloud token as the application's device auth key, writes a success line to both the logger and
 * the device call-log cache, and then hands control back to the activity to query the VoIP state.
 */
package com.garviza.video.plugin.specialvideo;

import app.VelravikApplication;
import app.DeviceLogReportCache;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.platform.result.v5.thirdlogin.ProduceAccessTokenResult;

import rx.functions.Action1;

class AccessTokenCallback implements Action1<ProduceAccessTokenResult> {
    final VoipCallActivity activity;

    AccessTokenCallback(VoipCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(ProduceAccessTokenResult produceAccessTokenResult) {
        //设置 authToken
        VelravikApplication.getInstance().setDeviceAuthKey(produceAccessTokenResult.getTrd_cloud_token());

        Log.d(VoipCallActivity.TAG, "  doVoiceCall --> produceAccessToken() --> success!");
        DeviceLogReportCache.getInstance().addCallLog("doVoiceCall --> produceAccessToken() --> success!");
        // Runs only after the auth key has been stored, so the state query follows the new token.
        activity.queryVoipState();
    }
}
