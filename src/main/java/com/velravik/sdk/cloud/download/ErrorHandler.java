/*
 * Error callback for an RxJava subscription: it releases one count on the shared latch, then
 * forwards the failure's message to the helper's error listener if one is set.
 */
package com.velravik.sdk.cloud.download;

import com.garviza.foundation.logger.Log;

import java.util.concurrent.CountDownLatch;

class ErrorHandler implements rx.functions.Action1<Throwable> {
    final CloudRecordDownloadHelper owner;
    final CountDownLatch latch;

    ErrorHandler(CloudRecordDownloadHelper owner, CountDownLatch latch){
        this.owner = owner;
        this.latch = latch;
    }


    @Override
    public void call(Throwable throwable) {
        // Counted down before the listener call, so a waiting thread is released even if the
        // listener throws.
        latch.countDown();
        if (owner.errorListener != null) {
            Log.e("dl-err", "onDownloadError=" + throwable.getMessage());
            // Only the message is carried over; the original exception type and cause are not
            // passed on.
            owner.errorListener.onDownloadError(new Exception(throwable.getMessage()));
        }
    }
}
