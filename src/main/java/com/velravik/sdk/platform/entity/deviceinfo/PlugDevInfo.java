/*
 * Plain bean for a plug-in device whose public snake_case fields are also reachable through
 * getters and setters of the same names. Code may write a field directly or through its setter
 * with the same effect.
 */
package com.velravik.sdk.platform.entity.deviceinfo;

public class PlugDevInfo {
	public String device_id;
	public String like_name;
	/**
	 * main_device is the only int field and reads 0 until set; toString prints it after the four
	 * string fields.
	 */
	public int main_device;
	public String trd_cloud_devid;
	public String trd_cloud_role;

	public String getDevice_id() {
		return device_id;
	}

	public String getLike_name() {
		return like_name;
	}

	public int getMain_device() {
		return main_device;
	}

	public String getTrd_cloud_devid() {
		return trd_cloud_devid;
	}

	public String getTrd_cloud_role() {
		return trd_cloud_role;
	}

	public void setDevice_id(String device_id) {
		this.device_id = device_id;
	}

	public void setLike_name(String like_name) {
		this.like_name = like_name;
	}

	public void setMain_device(int main_device) {
		this.main_device = main_device;
	}

	public void setTrd_cloud_devid(String trd_cloud_devid) {
		this.trd_cloud_devid = trd_cloud_devid;
	}

	public void setTrd_cloud_role(String trd_cloud_role) {
		this.trd_cloud_role = trd_cloud_role;
	}

	@Override
	public String toString() {
		return "PlugDevInfo{" +
				"device_id='" + device_id + '\'' +
				", like_name='" + like_name + '\'' +
				", trd_cloud_devid='" + trd_cloud_devid + '\'' +
				", trd_cloud_role='" + trd_cloud_role + '\'' +
				", main_device=" + main_device +
				'}';
	}
}
