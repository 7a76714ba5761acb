/*
 * Holds a device's local-network record: identity, type, channel count, ip, netmask and p2pPort,
 * plus password and userId. All fields are protected, so subclasses and the package can reach
 * them. Identity rests on deviceId alone, because equals and hashCode both read only that field.
 * Two instances with the same deviceId but different addresses therefore count as the same device
 * in sets and maps.
 */
package com.velravik.sdk.platform.entity.device;

import com.velravik.sdk.device.constant.DeviceType;

import java.io.Serializable;

public class LanDevice implements Serializable {

	protected static final long serialVersionUID = -6022464969531921532L;
	
	protected String password;

	protected String userId;

	protected String deviceId;

	protected String sn;

	protected String apiVersion;

	protected DeviceType deviceType;

	protected int channelNum;

	protected String ip;

	protected String netmask;

	protected int p2pPort;

	public LanDevice() {

	}

	@Override
	public boolean equals(Object object) {
		if (object == null) {
			return false;
		}
		if (!(object instanceof LanDevice)) {
			return false;
		}
		LanDevice device = (LanDevice) object;
		// Reads this.deviceId without a null check, so deviceId must be set on the receiver before
		// equals is called; a null deviceId on the other object just yields false.
		return deviceId.equals(device.deviceId);
	}

	@Override
	public int hashCode() {
		return deviceId == null ? 0 : deviceId.hashCode();
	}

	public String getApiVersion() {
		return apiVersion;
	}

	public int getChannelNum() {
		return channelNum;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public DeviceType getDeviceType() {
		return deviceType;
	}

	public String getIp() {
		return ip;
	}

	public String getNetmask() {
		return netmask;
	}

	public int getP2pPort() {
		return p2pPort;
	}

	public String getSn() {
		return sn;
	}

	public void setApiVersion(String apiVersion) {
		this.apiVersion = apiVersion;
	}

	public void setChannelNum(int channelNum) {
		this.channelNum = channelNum;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public void setDeviceType(DeviceType deviceType) {
		this.deviceType = deviceType;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public void setNetmask(String netmask) {
		this.netmask = netmask;
	}

	public void setP2pPort(int p2pPort) {
		this.p2pPort = p2pPort;
	}

	public void setSn(String sn) {
		this.sn = sn;
	}

	/**
	 * Copies every field except password and userId, which stay null in the new instance; a null
	 * argument throws NullPointerException at the first getter call.
	 */
	public LanDevice(LanDevice device) {
		this.deviceId = device.getDeviceId();
		this.sn = device.getSn();
		this.apiVersion = device.getApiVersion();
		this.deviceType = device.getDeviceType();
		this.channelNum = device.getChannelNum();
		this.ip = device.getIp();
		this.netmask = device.getNetmask();
		this.p2pPort = device.getP2pPort();
	}

}
