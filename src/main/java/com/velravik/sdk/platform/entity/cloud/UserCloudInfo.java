/*
 * Holds one cloud service record for a user as a serializable bean. It carries identifiers for the
 * cloud entry, order, service and device, enum-typed service, record, use, country and save-site
 * values, storage sizes, times, storage locations and cycle settings. There is only the implicit
 * no-argument constructor, so every field starts at its Java default (null, 0 or 0.0f) until a
 * setter writes it, and callers read values back through the matching getters. No method checks or
 * relates one field to another, and toString is the only method that reads several fields at once.
 */
package com.velravik.sdk.platform.entity.cloud;

import com.velravik.sdk.platform.constant.cloud.Country;
import com.velravik.sdk.platform.constant.cloud.SaveSite;
import com.velravik.sdk.platform.constant.cloud.ServiceRecordType;
import com.velravik.sdk.platform.constant.cloud.ServiceType;
import com.velravik.sdk.platform.constant.cloud.UseType;

import java.io.Serializable;

public class UserCloudInfo implements Serializable {
	
	private String id;

	private String cloudId;

	private String orderId;

	/**
	 * Numeric service identifier kept next to the text serviceName; it reads 0 when never set.
	 */
	private int serviceId;

	private ServiceType serviceType;

	private ServiceRecordType serviceRecordType;

	private String serviceName;

	private String desc;

	/**
	 * Total space and the used space below are floats, so fractional sizes are kept. The unit is
	 * not fixed by this class, and nothing here checks that the used value stays at or below the
	 * total.
	 */
	private float spaceSize;

	private float usedSpaceSize;

	private int timeLen;

	private String deviceId;

	private int channel;

	private UseType useType;

	private Country country;

	/**
	 * createTime and expireTime are plain longs with no unit or ordering enforced here; 0 means
	 * the setter was never called.
	 */
	private long createTime;

	private long expireTime;

	private String sitePath;

	private String photoUrl;

	private String photoParam;

	/**
	 * saveSite is an enum, while sitePath, cloudUrl and cloudBucket are free strings; nothing here
	 * ties them together.
	 */
	private SaveSite saveSite;

	private String cloudUrl;

	private String cloudBucket;

	/**
	 * payMethod, pauseStatus and the three cycle fields below are carried alongside the rest, but
	 * toString does not print them.
	 */
	private int payMethod;

    private int pauseStatus;

    private String cycleId;

    private int cycleState;

    private int cycleDays;
    	
	public int getChannel() {
		return channel;
	}

	public String getCloudBucket() {
		return cloudBucket;
	}

	public String getCloudId() {
		return cloudId;
	}

	public String getCloudUrl() {
		return cloudUrl;
	}

	public Country getCountry() {
		return country;
	}

	public long getCreateTime() {
		return createTime;
	}

	public int getCycleDays() {
		return cycleDays;
	}

	public String getCycleId() {
		return cycleId;
	}

	public int getCycleState() {
		return cycleState;
	}
	
	public String getDesc() {
		return desc;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public long getExpireTime() {
		return expireTime;
	}

	public String getId() {
		return id;
	}

	public String getOrderId() {
		return orderId;
	}

	public int getPauseStatus() {
		return pauseStatus;
	}

	public int getPayMethod() {
		return payMethod;
	}

	public String getPhotoParam() {
		return photoParam;
	}

	public String getPhotoUrl() {
		return photoUrl;
	}

	public SaveSite getSaveSite() {
		return saveSite;
	}

	public int getServiceId() {
		return serviceId;
	}

	public String getServiceName() {
		return serviceName;
	}

	public ServiceRecordType getServiceRecordType() {
		return serviceRecordType;
	}

	public ServiceType getServiceType() {
		return serviceType;
	}

	public String getSitePath() {
		return sitePath;
	}

	public float getSpaceSize() {
		return spaceSize;
	}
	
	public int getTimeLen() {
		return timeLen;
	}

	public UseType getUseType() {
		return useType;
	}

	public float getUsedSpaceSize() {
		return usedSpaceSize;
	}

	public void setChannel(int channel) {
		this.channel = channel;
	}

	public void setCloudBucket(String cloudBucket) {
		this.cloudBucket = cloudBucket;
	}

	public void setCloudId(String cloudId) {
		this.cloudId = cloudId;
	}

	public void setCloudUrl(String cloudUrl) {
		this.cloudUrl = cloudUrl;
	}

	public void setCountry(Country country) {
		this.country = country;
	}
	
	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public void setCycleDays(int cycleDays) {
		this.cycleDays = cycleDays;
	}

	public void setCycleId(String cycleId) {
		this.cycleId = cycleId;
	}

	public void setCycleState(int cycleState) {
		this.cycleState = cycleState;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public void setExpireTime(long expireTime) {
		this.expireTime = expireTime;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setPauseStatus(int pauseStatus) {
		this.pauseStatus = pauseStatus;
	}

	public void setPayMethod(int payMethod) {
		this.payMethod = payMethod;
	}

	public void setPhotoParam(String photoParam) {
		this.photoParam = photoParam;
	}

	public void setPhotoUrl(String photoUrl) {
		this.photoUrl = photoUrl;
	}

	public void setSaveSite(SaveSite saveSite) {
		this.saveSite = saveSite;
	}

	public void setServiceId(int serviceId) {
		this.serviceId = serviceId;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public void setServiceRecordType(ServiceRecordType serviceRecordType) {
		this.serviceRecordType = serviceRecordType;
	}

	public void setServiceType(ServiceType serviceType) {
		this.serviceType = serviceType;
	}

	public void setSitePath(String sitePath) {
		this.sitePath = sitePath;
	}

	public void setSpaceSize(float spaceSize) {
		this.spaceSize = spaceSize;
	}

	public void setTimeLen(int timeLen) {
		this.timeLen = timeLen;
	}

	public void setUseType(UseType useType) {
		this.useType = useType;
	}

	public void setUsedSpaceSize(float usedSpaceSize) {
		this.usedSpaceSize = usedSpaceSize;
	}

	@Override
	public String toString() {
		// Prints desc under the label user_desc, not desc, and leaves out payMethod, pauseStatus,
		// cycleId, cycleState and cycleDays, so those five never appear in text built from this
		// string. Enum fields print through their own toString, and null fields print as the text
		// null.
		return "UserCloudInfo [id=" + id + ", cloudId=" + cloudId + ", orderId=" + orderId + ", serviceId=" + serviceId
				+ ", serviceType=" + serviceType + ", serviceRecordType=" + serviceRecordType + ", serviceName="
				+ serviceName + ", user_desc=" + desc + ", spaceSize=" + spaceSize + ", usedSpaceSize=" + usedSpaceSize
				+ ", timeLen=" + timeLen + ", deviceId=" + deviceId + ", channel=" + channel + ", useType=" + useType
				+ ", country=" + country + ", createTime=" + createTime + ", expireTime=" + expireTime + ", sitePath="
				+ sitePath + ", photoUrl=" + photoUrl + ", photoParam=" + photoParam + ", saveSite=" + saveSite
				+ ", cloudUrl=" + cloudUrl + ", cloudBucket=" + cloudBucket + "]";
	}

}
