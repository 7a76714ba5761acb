/*
 * Handles the answer to startPlay. Failures and status reports are logged, and a success moves on
 * to subscribing to device status, the last request in the chain started by the start button.
 */
package com.garviza.video.plugin.debug;

import android.util.Log;

import media.remote.control.service.ipc.aidl.IMediaControlCallback;

class StartPlayCallback extends IMediaControlCallback.Stub {

    final HomeSecurityActivity activity;

    StartPlayCallback(HomeSecurityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int errcode, String errMsg, String response) {
        Log.d("HomeSecurityActivity", "startPlay onFailure() called with: errcode = [" + errcode + "], errMsg = [" + errMsg + "], response = [" + response + "]");
    }

    @Override
    public void onSuccess(int errcode, String errMsg, String response) {
        Log.d("HomeSecurityActivity", "startPlay onSuccess() called with: errcode = [" + errcode + "], errMsg = [" + errMsg + "], response = [" + response + "]");
        // Runs only on success, so after a failed startPlay no device status subscription is made.
        activity.subscribeDeviceStatus();
    }

    @Override
    public void onStatus(int status, String response) {
        Log.d("HomeSecurityActivity", "onStatus() called with: status = [" + status + "], response = [" + response + "]");
    }
}
