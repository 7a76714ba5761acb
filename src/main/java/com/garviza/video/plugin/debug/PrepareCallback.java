/*
 * Handles the answer to the prepare request. A failure is logged and ends the start sequence, and
 * a success sends the surface-available request.
 */
package com.garviza.video.plugin.debug;

import android.util.Log;

import media.remote.control.service.ipc.aidl.IMediaControlCallback;

class PrepareCallback extends IMediaControlCallback.Stub {

    final HomeSecurityActivity activity;

    PrepareCallback(HomeSecurityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int errcode, String errMsg, String response) {
        Log.e("HomeSecurityActivity", "mediaControlCall surfaceCreated onFailure " + errcode + ",errMsg=" + errMsg);
    }

    @Override
    public void onSuccess(int errcode, String errMsg, String response) {
        Log.i("HomeSecurityActivity", "mediaControlCall surfaceCreated  onSuccess " + errcode + ",errMsg=" + errMsg);
        // This is the only link from prepare to the next step, so a failed prepare never reaches
        // startPlay.
        activity.sendSurfaceAvailable();
    }

    @Override
    public void onStatus(int i, String s) {

    }
}
