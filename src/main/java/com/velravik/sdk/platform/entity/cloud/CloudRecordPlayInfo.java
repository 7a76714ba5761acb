/*
 * Serializable value holder for playing back one cloud recording. It groups the recording's
 * location (path, site, bucket, host), its timing and position fields (startTime, timeLen, offset,
 * fileIndex, channel), its format codes, and the credentials and SignInfo that go with it. Values
 * are set and read through plain accessors with no validation, so unset numbers stay 0 and unset
 * references stay null. toString gives a one-line form for logs.
 */
package com.velravik.sdk.platform.entity.cloud;

import com.velravik.sdk.platform.constant.cloud.RecordStoreSite;

import java.io.Serializable;

public class CloudRecordPlayInfo implements Serializable{
    /**
     * path, site, offset and version are protected, so subclasses and classes in this package can
     * use them directly and not only through accessors; id, size, type, speed and channel are
     * package-private.
     */
    protected String path;  // for PUM service, it's playurl
    protected RecordStoreSite site;// 数据中心 0中心， 1新加坡， 2香港 for CMS and  PUM service, -1 page data.
    String id;// 录像id
    long size;
    int type;//1告警视频 ，2定时视频
    int speed;
    int channel;    // 1-16
    protected long offset;  // for PUM service, it's offset
    protected String version;   // for CMS service, it's playbackVersion, for PUM service, it's version: V1 or V2
    private int videoType;
    private int audioType;// 1:非编码音频，2：编码音频
    private String bucket;  // for VAppMarket
    private int fileIndex;
    private long startTime;
    /**
     * With startTime 1000 and timeLen 60, the V1 end time is 1060; nothing here converts units, so
     * both values keep whatever units the producer used.
     */
    private int timeLen;    // V1: endTime = startTime + timeLen
    private String url;
    /**
     * toString prints secretId and secretKey as null when they are unset and as *** when they hold
     * any value, including an empty string.
     */
    private String secretId;
    private String secretKey;
    private String host;

    /**
     * Printed through SignInfo.toString, which lists ret_code, name, size and sign but not
     * start_time or time_len.
     */
    private SignInfo signInfo;
    /**
     * Not generated here; it holds whatever value the caller sets.
     */
    private String randomUUID;// 回看时传的uuid

    public int getAudioType() {
        return audioType;
    }

    public String getBucket() {
        return bucket;
    }

    public int getChannel() {
        return channel;
    }

    public int getFileIndex() {
        return fileIndex;
    }

    public String getHost() {
        return host;
    }

    public String getId() {
        return id;
    }

    public long getOffset() {
        return offset;
    }

    public String getPath() {
        return path;
    }

    public String getRandomUUID() {
        return randomUUID;
    }

    public String getSecretId() {
        return secretId;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public SignInfo getSignInfo() {
        return signInfo;
    }

    public RecordStoreSite getSite() {
        return site;
    }

    public long getSize() {
        return size;
    }

    public int getSpeed() {
        return speed;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getTimeLen() {
        return timeLen;
    }

    public int getType() {
        return type;
    }

    public String getVersion() {
        return version;
    }

    public int getVideoType() {
        return videoType;
    }

    public void setAudioType(int audioType) {
        this.audioType = audioType;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setFileIndex(int fileIndex) {
        this.fileIndex = fileIndex;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOffset(long offset) {
        this.offset = offset;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setRandomUUID(String randomUUID) {
        this.randomUUID = randomUUID;
    }

    /**
     * Stores the reference it is given without copying it, so later changes to that SignInfo show
     * up here.
     */
    public void setSignInfo(SignInfo signInfo) {
        this.signInfo = signInfo;
    }

    public void setSite(RecordStoreSite site) {
        this.site = site;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setTimeLen(int timeLen) {
        this.timeLen = timeLen;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }

    /**
     * Omits speed and randomUUID and masks secretId and secretKey; every other field is printed.
     */
    @Override
    public String toString() {
        // String values are wrapped in single quotes, so a null path prints as 'null' and looks
        // the same as the text null.
        return "CloudRecordPlayInfo{" +
                "id='" + id + '\'' +
                ", size=" + size +
                ", type=" + type +
                ", channel=" + channel +
                ", site=" + site +
                ", path='" + path + '\'' +
                ", offset=" + offset +
                ", version='" + version + '\'' +
                ", videoType=" + videoType +
                ", audioType=" + audioType +
                ", bucket='" + bucket + '\'' +
                ", fileIndex=" + fileIndex +
                ", startTime=" + startTime +
                ", timeLen=" + timeLen +
                ", url='" + url + '\'' +
                ", secretId='" + (secretId == null ? null : "***") + '\'' +
                ", secretKey='" + (secretKey == null ? null : "***") + '\'' +
                ", host='" + host + '\'' +
                ", signInfo=" + signInfo +
                '}';
    }
}
