/*
 * Performs the device list and logout requests through the platform SDK's services and returns
 * their Observables to the presenter.
 */
package com.zendanor.video.devicelist.model;

import com.velravik.sdk.Velravik;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.platform.result.v5.userlogin.UserLogoutResult;
import com.velravik.sdk.platform.service.v5.AccountService;

import rx.Observable;

import java.util.List;

public class DeviceListModelImpl implements DeviceListModel{

	@Override
	public Observable<UserLogoutResult> logout() {
		return AccountService.getService().logout(1);
	}

	@Override
	public Observable<List<Device>> getDeviceList() {
		// DeviceListMapper reduces the result to its device list. Subscribers therefore see a
		// List<Device>, or null, and never the result object.
		return  Velravik.get().getPlatformDeviceService().getDeviceList(1890,1, Integer.MAX_VALUE).flatMap(new DeviceListMapper(this));
	}
}
