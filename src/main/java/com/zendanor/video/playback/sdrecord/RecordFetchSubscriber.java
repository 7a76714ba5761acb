/*
 * Receives the end of one legacy SD record page request on the main thread and either renders the
 * owner's accumulated clips or reports an error. Emitted items are ignored because the flat-map
 * step writes its results straight into the owner's clip list.
 */
package com.zendanor.video.playback.sdrecord;

import com.garviza.foundation.logger.Log;
import com.garviza.video.plugin.c314.cloudsd.convert.RecordListMerger;
import com.velravik.sdk.device.bean.RecordInfo;
import com.velravik.sdk.utils.LogUtil;
import com.zendanor.video.cloud.control.CloudRecordException;

import rx.Subscriber;

class RecordFetchSubscriber extends Subscriber<RecordInfo> {
    final SdRecordListPresenter owner;

    RecordFetchSubscriber(SdRecordListPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onNext(RecordInfo o) {//empty method body
    }

    @Override
    public void onCompleted() {
        Log.d("SdRecListCompat", "getSDRecordList inner, fetch completed");

        owner.view.showTimeAxisData(RecordListMerger.toTimelineItems(owner.clips), owner.clips);
    }

    @Override
    public void onError(Throwable throwable) {
        // A CloudRecordException marks a chain that handed off to a follow-up page request, so
        // only a log line is written and the next page's subscriber does the rendering.
        if (throwable instanceof CloudRecordException) {
            Log.d("SdRecListCompat", "getSDRecordList inner, fetch not completed");


        } else {
            Log.save("SdRecListCompat", "getSDRecordList inner, fetch error, throwable=" + LogUtil.codeOf(throwable));
            owner.view.showError(throwable);
        }
    }

}
