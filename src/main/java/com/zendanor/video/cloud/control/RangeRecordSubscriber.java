/*
 * Clips each streamed CloudRecord to the range from rangeStart to rangeEnd and appends the
 * survivors to manager.resultItems as plan or alert entries. Completion and error both hand
 * resultItems to the listener, so a failed stream still reports whatever was gathered.
 */
package com.zendanor.video.cloud.control;

import com.velravik.sdk.platform.constant.cloud.CloudRecordType;
import com.velravik.sdk.platform.constant.cloud.RecordType;
import com.velravik.sdk.platform.entity.cloud.CloudRecord;
import com.zendanor.video.data.bean.CloudRecordInfo;

import rx.Subscriber;

class RangeRecordSubscriber extends Subscriber<CloudRecord> {
    final CloudSDControlManager manager;
    final long rangeEnd;
    final long rangeStart;

    RangeRecordSubscriber(CloudSDControlManager manager, long start, long end) {
        this.manager = manager;
        this.rangeStart = start;
        this.rangeEnd = end;
    }

    @Override
    public void onCompleted() {
        if (manager.dataListener != null)
            manager.dataListener.onRecordList(manager.resultItems);
    }

    @Override
    public void onError(Throwable paramThrowable) {
        if (manager.dataListener != null)
            manager.dataListener.onRecordList(manager.resultItems);
    }

    @Override
    public void onNext(CloudRecord paramCloudRecord) {
        // A record that ended before rangeStart is dropped.
        if ((paramCloudRecord.getStartTime() + paramCloudRecord.getLength()) < this.rangeStart)
            return;
        // The test here is at or before rangeStart, so a record beginning exactly at rangeStart
        // also passes through this branch.
        if (paramCloudRecord.getStartTime() <= this.rangeStart) {
            if ((paramCloudRecord.getStartTime() + paramCloudRecord.getLength()) >= this.rangeStart) {
                if ((paramCloudRecord.getStartTime() + paramCloudRecord.getLength()) > this.rangeEnd) {
                    paramCloudRecord.setStartTime(this.rangeStart);
                    // A record covering the whole range is clipped to the range length.
                    paramCloudRecord.setLength(this.rangeEnd - this.rangeStart);
                } else {
                    // Example: start 100, length 50, rangeStart 120, rangeEnd 200. The length
                    // becomes 30 and the start 120. The length is computed first, from the
                    // original start.
                    paramCloudRecord.setLength(paramCloudRecord.getLength() - (this.rangeStart - paramCloudRecord.getStartTime()));
                    paramCloudRecord.setStartTime(this.rangeStart);
                }
            }
        } else {
            // Records beginning after the range are dropped.
            if (paramCloudRecord.getStartTime() > this.rangeEnd)
                return;

            long l = paramCloudRecord.getStartTime() + paramCloudRecord.getLength();
            // Example: start 180, length 50, rangeEnd 200 gives a new length of 20.
            if (l > this.rangeEnd)
                paramCloudRecord.setLength(this.rangeEnd - paramCloudRecord.getStartTime());
        }
        // Only records whose clipped end is at or before rangeEnd are appended, converted with any
        // non-PLAN type as ALERT_RECORD.
        if ((paramCloudRecord.getStartTime() + paramCloudRecord.getLength()) <= this.rangeEnd) {
            CloudRecordInfo localCloudRecordInfo = new CloudRecordInfo();
            localCloudRecordInfo.setStartTime(paramCloudRecord.getStartTime());
            localCloudRecordInfo.setTimeLen(paramCloudRecord.getLength());
            localCloudRecordInfo.setRecordType(paramCloudRecord.getType() == CloudRecordType.PLAN ? RecordType.PLAN_RECORD : RecordType.ALERT_RECORD);
            manager.resultItems.add(localCloudRecordInfo);
        }
    }
}
