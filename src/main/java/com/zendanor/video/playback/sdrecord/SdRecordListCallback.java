/*
 * Receives a JSON command result and moves it to the main looper. A success posts the response
 * body to SdRecordListSuccessRunnable; an error posts the code and throwable to
 * SdRecordListFailureRunnable.
 */
package com.zendanor.video.playback.sdrecord;

import android.os.Handler;
import android.os.Looper;

import com.zendanor.video.json.JsonCmdManager;

class SdRecordListCallback implements JsonCmdManager.ResultCallback {
    final JsonRecordListPresenter outer;

    SdRecordListCallback(JsonRecordListPresenter jsonRecordListPresenter) {
        this.outer = jsonRecordListPresenter;
    }

    @Override
    public void onSuccess(int code, String response) {
        // The view is checked only here, when the result arrives; the runnables use it without a
        // check.
        if (this.outer.view == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new SdRecordListSuccessRunnable(this, response));
    }

    @Override
    public void onError(int code, Throwable error) {
        if (this.outer.view == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new SdRecordListFailureRunnable(this, code, error));

    }
}
