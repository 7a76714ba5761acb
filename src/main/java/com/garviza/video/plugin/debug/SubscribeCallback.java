/*
 * Handles the answer to subscribeDeviceStatus, which ends the start chain. Every callback only
 * logs its arguments with a Subscribe prefix, and nothing further is requested.
 */
package com.garviza.video.plugin.debug;

import android.util.Log;

import media.remote.control.service.ipc.aidl.IMediaControlCallback;

class SubscribeCallback extends IMediaControlCallback.Stub {

    final HomeSecurityActivity activity;

    SubscribeCallback(HomeSecurityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int errcode, String errMsg, String response) {
        Log.d("HomeSecurityActivity", "Subscribe onFailure() called with: errcode = [" + errcode + "], errMsg = [" + errMsg + "], response = [" + response + "]");
    }

    @Override
    public void onSuccess(int errcode, String errMsg, String response) {
        Log.d("HomeSecurityActivity", "Subscribe onSuccess() called with: errcode = [" + errcode + "], errMsg = [" + errMsg + "], response = [" + response + "]");
    }

    @Override
    public void onStatus(int status, String response) {
        // Status reports the service sends after subscribing arrive here and only go to the log,
        // so the screen does not show them.
        Log.d("HomeSecurityActivity", "Subscribe onStatus() called with: status = [" + status + "], response = [" + response + "]");
    }
}
