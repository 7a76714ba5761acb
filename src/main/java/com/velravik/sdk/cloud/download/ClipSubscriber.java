/*
 * Subscriber for the clips built from one message token: each clip is put on the helper's object
 * queue, reached through the TokenSubscriber, and that subscriber's latch is counted down after
 * each clip and on error.
 */
package com.velravik.sdk.cloud.download;

import com.velravik.sdk.cloud.model.CloudDownloadInfo;
import com.velravik.sdk.utils.LogUtil;

import rx.Subscriber;

class ClipSubscriber extends Subscriber<CloudDownloadInfo> {
    final TokenSubscriber owner;

    ClipSubscriber(TokenSubscriber owner){
        this.owner = owner;
    }

    @Override
    public void onCompleted() {
        // Completion only tells the helper's error listener, if one is set, through
        // onDownFileNull; the latch is not touched here.
        if (owner.owner.errorListener != null) {
            owner.owner.errorListener.onDownFileNull();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        owner.latch.countDown();
    }

    @Override
    public void onNext(CloudDownloadInfo cloudDownloadInfo) {
        try {
            //下载队列加载合法的下载表述URL
            LogUtil.e("clip-dl-clips", "CloudDownloadInfo  :" + cloudDownloadInfo.getObjectName());
            owner.owner.objectQueue.put(cloudDownloadInfo); //放入队列等待下载
        } catch (InterruptedException e) {
            e.printStackTrace();
            // Restores the interrupt flag after the blocking put is interrupted so code higher up
            // can still see it; the latch below is counted down either way.
            Thread.currentThread().interrupt();
        }
        owner.latch.countDown();
    }
}
