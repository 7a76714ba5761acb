/*
 * Actions a device list view can ask of its presenter: load the devices and log out.
 */
package com.zendanor.video.devicelist.presenter;

public interface DeviceListPresenter {
	void loadDevices();
	void logout();
}
