/*
 * Error callback that logs the throwable, releases one latch count, then reports the message to
 * the helper's error listener when present; unlike ErrorHandler it logs even when no listener is
 * set.
 */
package com.velravik.sdk.cloud.download;

import com.velravik.sdk.utils.LogUtil;

import java.util.concurrent.CountDownLatch;

class ErrorLogger implements rx.functions.Action1<Throwable> {

    final CloudRecordDownloadHelper owner;
    final CountDownLatch latch;
    ErrorLogger(CloudRecordDownloadHelper owner, CountDownLatch latch){
        this.owner = owner;
        this.latch = latch;
    }

    @Override
    public void call(Throwable throwable) {
        LogUtil.e("clip-dl ", "dl-err info.hrowable throwable  :" + throwable.toString());
        latch.countDown();
        if (owner.errorListener != null) {
            // Wraps only the message in a new Exception, so the original type and cause are not
            // passed on.
            owner.errorListener.onDownloadError(new Exception(throwable.getMessage()));
        }
    }
}
