/*
 * Turns the Boolean result of a terms-of-service check into a reply on an AIDL media-control
 * callback. True becomes onSuccess with code 0 and false becomes onFailure with code 400; an error
 * becomes onFailure with code 400 and the error's message. A RemoteException from the remote side
 * is caught and logged, so it does not reach the Rx chain.
 */
package com.zendanor.video.remote;

import media.remote.control.service.ipc.aidl.IMediaControlCallback;

import android.os.RemoteException;

import com.garviza.foundation.logger.Log;

import rx.SingleSubscriber;

class TosStatusSubscriber extends SingleSubscriber<Boolean> {
    final MediaControlService service;
    final IMediaControlCallback callback;

    TosStatusSubscriber(MediaControlService service, IMediaControlCallback callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Boolean isAgreed) {
        Log.d("MediaControlService", "onMediaCallGetDeviceStatus checkTosAgreeStatus isAgreed = [" + isAgreed + "]");
        try {
            if (isAgreed) {
                callback.onSuccess(0, "", "");
            } else {
                callback.onFailure(400, "", "");
            }
        } catch (RemoteException e) {
            Log.e("MediaControlService", "onMediaCallGetDeviceStatus", e);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        try {
            callback.onFailure(400, throwable.getMessage(), "");
        } catch (RemoteException e) {
            Log.e("MediaControlService", "onMediaCallGetDeviceStatus callback onError: ", e);
        }
    }
}
