/*
 * Plain bean for a plug-in device, with public fields that are also reachable through matching
 * getters and setters.
 */
package com.velravik.sdk.platform.entity.deviceinfo;

public class AidlPlugDevInfo {
	public String deviceId;
	public String deviceName;
	public String role;
	public String vendorDevId;

	public String getDeviceId() {
		return deviceId;
	}

	public String getDeviceName() {
		return deviceName;
	}

	public String getRole() {
		return role;
	}

	public String getVendorDevId() {
		return vendorDevId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}

	public void setRole(String role) {
		this.role = role;
	}

	public void setVendorDevId(String vendorDevId) {
		this.vendorDevId = vendorDevId;
	}

	@Override
	public String toString() {
		// Prints under the PlugDevInfo label using PlugDevInfo's field names: vendorDevId as
		// device_id, deviceName as like_name, deviceId as trd_cloud_devid and role as
		// trd_cloud_role.
		return "PlugDevInfo{" +
				"device_id='" + vendorDevId + '\'' +
				", like_name='" + deviceName + '\'' +
				", trd_cloud_devid='" + deviceId + '\'' +
				", trd_cloud_role='" + role + '\'' +
				'}';
	}
}
