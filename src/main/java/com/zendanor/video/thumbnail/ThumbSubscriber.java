/*
 * Final stage of VideoThumbTask's Rx chain, passing the decoded image stream or the error to the
 * task's Glide callback.
 */
package com.zendanor.video.thumbnail;

import rx.SingleSubscriber;

import java.io.InputStream;

class ThumbSubscriber extends SingleSubscriber<InputStream> {
    final VideoThumbTask task;

    ThumbSubscriber(VideoThumbTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess(InputStream inputStream) {
        task.callback.onDataReady(inputStream);
        task.callback = null;
    }

    @Override
    public void onError(Throwable throwable) {
        // Wrapped because onLoadFailed takes an Exception, not any Throwable.
        task.callback.onLoadFailed(new Exception(throwable));
    }
}
