/*
 * Appends each emitted RecordInfo to the SD record list of the manager reached through the given
 * RecordListFunc, in emission order.
 */
package com.zendanor.video.cloud.control;

import com.velravik.sdk.device.bean.RecordInfo;

import rx.functions.Action1;

class RecordInfoCollector implements Action1<RecordInfo> {

    final RecordListFunc fetcher;

    RecordInfoCollector(RecordListFunc fetcher) {
        this.fetcher = fetcher;
    }

    @Override
    public void call(RecordInfo info) {
        fetcher.manager.sdRecords.add(info);
    }
}
