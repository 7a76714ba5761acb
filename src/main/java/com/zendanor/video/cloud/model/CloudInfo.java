/*
 * Holds the cloud-service state of one device for list and playback screens: the device and its
 * id, a CloudStatus, the UserCloudInfo record, record lists and a saved playback position. It is a
 * plain mutable holder with no logic of its own. Several accessor names read and write the same
 * field, so a change made through any one of them is seen through all the others. Fields that are
 * never set keep Java defaults: null references, zero numbers and false flags.
 */
package com.zendanor.video.cloud.model;

import com.velravik.player.bean.CloudRecordItem;
import com.velravik.sdk.platform.entity.cloud.UserCloudInfo;
import com.velravik.sdk.platform.entity.device.Device;
import com.zendanor.video.data.bean.CloudRecordInfo;

import java.util.List;

public class CloudInfo {

    private CloudRecordItem recordItem;

    /**
     * Holds the reference passed to setRecordInfos without copying it, so later changes by the
     * caller show through getRecordInfos.
     */
    private List<CloudRecordInfo> recordInfos;

    /**
     * Single field behind getState, getCloudStatus and getStatus and their three setters.
     */
    private CloudStatus status;

    private UserCloudInfo userCloudInfo;

    private Device device;

    private String deviceId;

    private boolean opened;

    private int days;

    private float percent;

    private boolean emmc;

    /**
     * Public and also reached through isSelected and setSelected; both routes read and write this
     * one field.
     */
    public boolean selected;

    /**
     * These five counters and ratio have no accessors or logic in this class, so callers set and
     * read them directly.
     */
    public int firstCount;

    public int secondCount;

    public int thirdCount;

    public int fourthCount;

    public int fifthCount;

    public float ratio;

    /**
     * Public as well as behind getLastTime and setLastTime; a direct write has the same effect as
     * the setter.
     */
    public long lastTime;

    /**
     * Whether the cloud service of this device is in use (UseType.USED).
     */
    private boolean used;

    /**
     * Playback position saved with the info when the playback screen hands it on: the chosen day,
     * channel, record type, time, clips mode, playable length, time-axis scale and time.
     */
    public int year;

    public int month;

    public int day;

    public int channelNo;

    public int recordTypeCode;

    public long timestamp;

    public boolean clipsMode;

    public long playableTimeLen;

    /**
     * scale and currentTime belong to the saved playback position but are private, reached only
     * through their getters and setters.
     */
    private float scale;

    private int currentTime;

    /**
     * The cache key: one CloudInfo per device.
     */
    public String getId() {
        // Null until setDeviceId is called; setDevice does not fill it, so the caller must keep
        // the device and its id in step.
        return deviceId;
    }

    public CloudStatus getState() {
        return status;
    }

    public void setState(CloudStatus status) {
        this.status = status;
    }

    public CloudStatus getCloudStatus() {
        return status;
    }

    public void setCloudStatus(CloudStatus status) {
        this.status = status;
    }

    /**
     * The service, record, detail and order views of a CloudInfo are all its UserCloudInfo.
     */
    public UserCloudInfo getServiceInfo() {
        return userCloudInfo;
    }

    public void setServiceInfo(UserCloudInfo cloudInfo) {
        this.userCloudInfo = cloudInfo;
    }

    public UserCloudInfo getRecordInfo() {
        return userCloudInfo;
    }

    public UserCloudInfo getCloudService() {
        return userCloudInfo;
    }

    public UserCloudInfo getDetail() {
        return userCloudInfo;
    }

    public void setDetail(UserCloudInfo cloudInfo) {
        this.userCloudInfo = cloudInfo;
    }

    public UserCloudInfo getOrderInfo() {
        return userCloudInfo;
    }

    public void setUsed(boolean used) {
        this.used = used;
    }

    public float getScale() {
        return scale;
    }

    public int getCurrentTime() {
        return currentTime;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setCurrentTime(int currentTime) {
        this.currentTime = currentTime;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public CloudRecordItem getRecordItem() {
        return recordItem;
    }

    public List<CloudRecordInfo> getRecordInfos() {
        return recordInfos;
    }

    public CloudStatus getStatus() {
        return status;
    }

    public Device getDevice() {
        return device;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public long getLastTime() {
        return lastTime;
    }

    public int getDays() {
        return days;
    }

    public float getPercent() {
        return percent;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isEmmc() {
        return emmc;
    }

    public boolean isOpened() {
        return opened;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    public void setEmmc(boolean emmc) {
        this.emmc = emmc;
    }

    public void setOpened(boolean opened) {
        this.opened = opened;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public void setPercent(float percent) {
        this.percent = percent;
    }

    public void setRecordInfos(List<CloudRecordInfo> recordInfos) {
        this.recordInfos = recordInfos;
    }

    /**
     * Stores the item as given; getRecordItem returns this same reference.
     */
    public void setRecordItem(CloudRecordItem item) {
        this.recordItem = item;
    }

    public void setStatus(CloudStatus status) {
        this.status = status;
    }

    public UserCloudInfo getUserCloudInfo() {
        return userCloudInfo;
    }

    public void setUserCloudInfo(UserCloudInfo cloudInfo) {
        this.userCloudInfo = cloudInfo;
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    public void setDeviceId(String id) {
        this.deviceId = id;
    }

    /**
     * Does nothing; the given info is ignored.
     */
    public void update(CloudInfo info) {

    }
}
