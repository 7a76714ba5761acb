/*
 * Handles the answer to the surface-available request. Failure and status are logged, and success
 * sends startPlay, the third step of the chain begun by the start button.
 */
package com.garviza.video.plugin.debug;

import android.util.Log;

import media.remote.control.service.ipc.aidl.IMediaControlCallback;

class SurfaceAvailableCallback extends IMediaControlCallback.Stub {

    final HomeSecurityActivity activity;

    SurfaceAvailableCallback(HomeSecurityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int errcode, String errMsg, String response) {
        Log.d("HomeSecurityActivity", "onFailure() called with: errcode = [" + errcode + "], errMsg = [" + errMsg + "], response = [" + response + "]");
    }

    @Override
    public void onSuccess(int errcode, String errMsg, String response) {
        Log.d("HomeSecurityActivity", "onSuccess() called with: errcode = [" + errcode + "], errMsg = [" + errMsg + "], response = [" + response + "]");
        // The chain moves on only from here. After a failure, playback does not start until the
        // start button is pressed again and prepare succeeds.
        activity.startPlay();
    }

    @Override
    public void onStatus(int status, String response) {
        Log.d("HomeSecurityActivity", "onStatus() called with: status = [" + status + "], response = [" + response + "]");
    }
}
