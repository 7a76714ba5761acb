/*
 * Clips each streamed CloudRecord to the window starting at timeOffset and ending at rangeEnd. It
 * converts the record to a CloudRecordInfo tagged as plan or alert and appends it to
 * manager.resultItems. Completion and error both call manager.handleRecordResult with the same
 * stored arguments and differ only in the log prefix, so the manager decides what follows in
 * either case.
 */
package com.zendanor.video.cloud.control;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.platform.constant.cloud.CloudRecordType;
import com.velravik.sdk.platform.constant.cloud.RecordType;
import com.velravik.sdk.platform.entity.cloud.CloudRecord;
import com.zendanor.video.data.bean.CloudRecordInfo;

import rx.Subscriber;

class CloudRecordSubscriber extends Subscriber<CloudRecord> {
    final CloudSDControlManager manager;
    final boolean retry;
    final long rangeStart;
    final long timeOffset;
    final long rangeEnd;
    final long startTime;
    final int channel;
    final int recordType;
    final boolean flag;

    /**
     * The argument named start is stored as rangeStart and the one named startTime as startTime.
     * Neither is used in onNext; both are only passed on to handleRecordResult.
     */
    CloudRecordSubscriber(CloudSDControlManager manager, boolean retry, long startTime, long timeOffset, long rangeEnd, int channel, int recordType, long start, boolean flag) {
        this.manager = manager;
        this.retry = retry;
        this.startTime = startTime;
        this.timeOffset = timeOffset;
        this.rangeEnd = rangeEnd;
        this.rangeStart = start;
        this.channel = channel;
        this.recordType = recordType;
        this.flag = flag;
    }

    @Override
    public void onCompleted() {
        manager.handleRecordResult(this.retry, this.startTime, this.timeOffset, this.rangeEnd, this.channel, this.recordType, this.rangeStart, this.flag, "getCloudReacrd,onCompleted() cloudRecordInfoList.size() = ");
    }

    @Override
    public void onError(Throwable paramThrowable) {
        manager.handleRecordResult(this.retry, this.startTime, this.timeOffset, this.rangeEnd, this.channel, this.recordType, this.rangeStart, this.flag, "getCloudReacrd,onError() cloudRecordInfoList.size() = ");
    }

    @Override
    public void onNext(CloudRecord paramCloudRecord) {
        CloudRecordInfo localCloudRecordInfo = new CloudRecordInfo();
        // A record that ended before timeOffset is dropped.
        if ((paramCloudRecord.getStartTime() + paramCloudRecord.getLength()) < this.timeOffset)
            return;
        // A record that begins before timeOffset but ends at or after it is moved to begin at
        // timeOffset.
        if (paramCloudRecord.getStartTime() < this.timeOffset) {
            if ((paramCloudRecord.getStartTime() + paramCloudRecord.getLength()) >= this.timeOffset) {
                if ((paramCloudRecord.getStartTime() + paramCloudRecord.getLength()) > this.rangeEnd) {
                    paramCloudRecord.setStartTime(this.timeOffset);
                    // A record spanning past rangeEnd is clipped to the length rangeEnd -
                    // timeOffset.
                    paramCloudRecord.setLength(this.rangeEnd - this.timeOffset);
                } else {
                    // Example: start 100, length 50, timeOffset 120, rangeEnd 200. The end, 150,
                    // is within 200, so the length becomes 50 - (120 - 100) = 30 and the start
                    // becomes 120, keeping the end at 150. The length must be computed before the
                    // start is overwritten.
                    paramCloudRecord.setLength(paramCloudRecord.getLength() - (this.timeOffset - paramCloudRecord.getStartTime()));
                    paramCloudRecord.setStartTime(this.timeOffset);
                }
            }
        } else if (paramCloudRecord.getStartTime() <= this.rangeEnd) {
            long l = paramCloudRecord.getStartTime() + paramCloudRecord.getLength();
            if (l > this.rangeEnd)
                paramCloudRecord.setLength(this.rangeEnd - paramCloudRecord.getStartTime());
        }
        localCloudRecordInfo.setStartTime(paramCloudRecord.getStartTime());
        localCloudRecordInfo.setTimeLen(paramCloudRecord.getLength());
        // Any type other than PLAN is mapped to ALERT_RECORD.
        localCloudRecordInfo.setRecordType(paramCloudRecord.getType() == CloudRecordType.PLAN ? RecordType.PLAN_RECORD : RecordType.ALERT_RECORD);
        // Every record not dropped above lands in the list.
        this.manager.resultItems.add(localCloudRecordInfo);
        Log.d("CloudSDControlManager", "getCloudReacrd,onNext()  cloudRecordInfoList.size() = " + this.manager.resultItems.size());
    }
}
