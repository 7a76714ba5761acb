/*
 * Adapts the remote submit callback to the Rx subscriber of the submit request. Failure becomes
 * onError carrying the message, and success becomes onCompleted with no onNext, so subscribers act
 * on completion alone.
 */
package com.garviza.video.plugin.c314.nps;

import com.garviza.foundation.logger.Log;
import com.huawei.smarthome.plugin.communicate.ICallback;

import rx.Subscriber;

class NpsSubmitCallback implements ICallback {
    final NpsSubmitFetcher fetcher;
    final Subscriber subscriber;

    NpsSubmitCallback(NpsSubmitFetcher fetcher, Subscriber subscriber) {
        this.fetcher = fetcher;
        this.subscriber = subscriber;
    }

    @Override
    public void onFailure(int code, String message, String response) {
        Log.d("NpsModelImpl", "commitNPS onFailure: i : " + code + " s: " + message + " s1 : " + response);
        subscriber.onError(new Exception(message));
    }

    @Override
    public void onSuccess(int code, String message, String response) {
        Log.d("NpsModelImpl", "NpsPresenterImpl onSuccess: " + response);
        subscriber.onCompleted();
    }
}
