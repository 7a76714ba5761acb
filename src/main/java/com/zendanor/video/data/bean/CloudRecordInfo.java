/*
 * Describes one cloud recording segment and keeps it in step with the timeline's TimeData fields.
 * recordStart mirrors startTime and timeLen mirrors offset; the main constructor, setStartTime and
 * setTimeLen write both of each pair. The record type chooses the timeline colour at construction
 * and in setRecordType. The shorter constructors chain into the six-argument one and then add the
 * emmc flag.
 */
package com.zendanor.video.data.bean;

import com.velravik.sdk.platform.constant.cloud.RecordType;
import com.velravik.sdk.platform.constant.v3.message.PushMsgType;
import com.quaterel.timeline.constant.ColorType;
import com.quaterel.timeline.entity.TimeData;

import java.util.Objects;

/**
 * 云录像信息实体，实现了TimeData，用于timeLine
 */

public class CloudRecordInfo extends TimeData implements Comparable<CloudRecordInfo> {
    private String deviceId;
    private int chanNo;
    private long recordStart;
    private long timeLen;
    /**
     * Set on its own through setRealTimeLen, and unlike timeLen it is never copied into offset.
     */
    private long realTimeLen;
    private RecordType recordType;
    /**
     * Stays false unless a constructor or setter that takes the flag sets it.
     */
    private boolean emmcRecord;
    private PushMsgType pushMsgType;
    public boolean isEmmcRecord() {
        return emmcRecord;
    }

    /**
     * Leaves every field at its default; no colour type is assigned and startTime and offset stay
     * unset until setters run.
     */
    public CloudRecordInfo() {
    }

    public CloudRecordInfo(String deviceId, int chanNo, long recordStart, long timeLen, RecordType recordType, PushMsgType pushMsgType) {
        this.deviceId = deviceId;
        this.chanNo = chanNo;
        this.recordStart = recordStart;
        this.timeLen = timeLen;
        this.recordType = recordType;
        // Copies start and length into the inherited TimeData fields so the timeline reads the
        // same span as recordStart and timeLen.
        startTime = recordStart;
        offset = timeLen;
        this.pushMsgType = pushMsgType;
        // PLAN_RECORD maps to NORMAL, and every other type, null included, maps to MOTION.
        if(recordType == RecordType.PLAN_RECORD){
            this.setColorType(ColorType.NORMAL);
        }else{
            this.setColorType(ColorType.MOTION);
        }
    }

    public CloudRecordInfo(String deviceId, int chanNo, long recordStart, long timeLen, RecordType recordType) {
        // Chains with pushMsgType left null.
        this(deviceId, chanNo, recordStart, timeLen, recordType, null);
    }

    public CloudRecordInfo(String deviceId, int chanNo, long recordStart, long timeLen, RecordType recordType, boolean emmcRecord) {
        this(deviceId, chanNo, recordStart, timeLen, recordType);
        this.emmcRecord = emmcRecord;
    }

    public CloudRecordInfo(String deviceId, int chanNo, long recordStart, long timeLen, RecordType recordType, PushMsgType pushMsgType, boolean emmcRecord) {
        this(deviceId, chanNo, recordStart, timeLen, recordType, pushMsgType);
        this.emmcRecord = emmcRecord;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public int getChanNo() {
        return chanNo;
    }

    public long getTimeLen() {
        return timeLen;
    }

    public long getRealTimeLen() {
        return realTimeLen;
    }

    public void setChanNo(int chanNo) {
        this.chanNo = chanNo;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * Keeps offset equal to the length so the timeline span changes along with it.
     */
    public void setTimeLen(long timeLen) {
        this.timeLen = timeLen;
        this.offset = timeLen;
    }

    public void setRecordType(RecordType recordType) {
        this.recordType = recordType;
        // Same colour rule as the constructor, so changing the type also repaints the segment.
        if(recordType == RecordType.PLAN_RECORD){
            this.setColorType(ColorType.NORMAL);
        }else{
            this.setColorType(ColorType.MOTION);
        }
    }

    public RecordType getRecordType() {
        return recordType;
    }

    public void setRealTimeLen(long realTimeLen) {
        this.realTimeLen = realTimeLen;
    }

    public void setEmmcRecord(boolean emmcRecord) {
        this.emmcRecord = emmcRecord;
    }

    public PushMsgType getPushMsgType() {
        return pushMsgType;
    }

    public void setPushMsgType(PushMsgType pushMsgType) {
        this.pushMsgType = pushMsgType;
    }

    @Override
    public int compareTo(CloudRecordInfo cloudRecordInfo) {
        // Compares whole seconds of startTime, so 5999 and 5000 both become 5 and order as equal.
        // The difference of the two quotients is then cast to int.
        return (int) (this.startTime/1000 - cloudRecordInfo.startTime/1000);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires an exact class match, so an instance of a subclass never equals a
        // CloudRecordInfo.
        if ((null==o || CloudRecordInfo.class!=o.getClass())) return false;
        CloudRecordInfo that = (CloudRecordInfo) o;
        // chanNo, realTimeLen, emmcRecord and pushMsgType take no part, so segments that differ
        // only in these count as equal.
        return recordStart == that.recordStart &&
               timeLen == that.timeLen &&
               Objects.equals(deviceId, that.deviceId) &&
               recordType == that.recordType;
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal objects get equal hashes.
        return Objects.hash(deviceId,  recordStart,  timeLen,  recordType);
    }

    /**
     * Writes both recordStart and the inherited startTime so getStartTime and compareTo agree.
     */
    @Override public void setStartTime(long startTime) {
        recordStart = startTime;
        this.startTime = startTime;
    }

    /**
     * Returns recordStart, which matches startTime when both were set through the constructor or
     * setStartTime.
     */
    @Override public long getStartTime() {
        return recordStart;
    }

    @Override public String toString() {
        return "CloudRecordInfo{" + "mDeviceId='" + deviceId + '\'' + ", mChanNo=" + chanNo + ", mStartTime=" + recordStart + ", mTimeLen="
                + timeLen + ", mRealTimeLen=" + realTimeLen + ", mRecordType=" + recordType + ", isEmmcRecord=" + emmcRecord + ", startTime="
                + startTime + ", offset=" + offset + '}';
    }
}
