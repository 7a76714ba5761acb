/*
 * Receives the service's answer to a pausePlay request. Each callback writes its arguments to the
 * log under the activity's tag. It sends no further request and changes no state in the activity.
 */
package com.garviza.video.plugin.debug;

import android.util.Log;

import media.remote.control.service.ipc.aidl.IMediaControlCallback;

class PausePlayCallback extends IMediaControlCallback.Stub {

    final HomeSecurityActivity activity;

    PausePlayCallback(HomeSecurityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int errcode, String errMsg, String response) {
        // errcode, errMsg and response are logged exactly as received, and no value is checked or
        // turned into a user-facing message.
        Log.d("HomeSecurityActivity", "onFailure() called with: errcode = [" + errcode + "], errMsg = [" + errMsg + "], response = [" + response + "]");
    }

    @Override
    public void onSuccess(int errcode, String errMsg, String response) {
        Log.d("HomeSecurityActivity", "onSuccess() called with: errcode = [" + errcode + "], errMsg = [" + errMsg + "], response = [" + response + "]");
    }

    @Override
    public void onStatus(int status, String response) {
        Log.d("HomeSecurityActivity", "onStatus() called with: status = [" + status + "], response = [" + response + "]");
    }
}
