/*
 * Runs on the main looper after a failed record-list command. It logs the code and error, then
 * passes the error to the outer presenter's view through showError.
 */
package com.zendanor.video.playback.sdrecord;

import com.garviza.foundation.logger.Log;

class SdRecordListFailureRunnable implements Runnable {
    final SdRecordListCallback outer;
    final int code;
    final Throwable error;

    SdRecordListFailureRunnable(SdRecordListCallback sdRecordListCallback, int code, Throwable error) {
        this.outer = sdRecordListCallback;
        this.code = code;
        this.error = error;
    }

    @Override
    public void run() {
        Log.e("SdJsonRecListPresenter", "getRecordList, onFailure for=" + code + ", e=" + error);
        this.outer.outer.view.showError(error);
    }
}
