/*
 * Model contract for the device list screen. Each call returns an Observable for one platform
 * request, either logout or the device list.
 */
package com.zendanor.video.devicelist.model;

import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.platform.result.v5.userlogin.UserLogoutResult;

import rx.Observable;

import java.util.List;

public interface DeviceListModel {
	Observable<UserLogoutResult> logout();
	Observable<List<Device>> getDeviceList();
}
