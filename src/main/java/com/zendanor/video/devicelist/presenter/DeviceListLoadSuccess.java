/*
 * Shows a loaded device list, or the empty state when the list is null or has no items.
 */
package com.zendanor.video.devicelist.presenter;

import com.velravik.sdk.platform.entity.device.Device;

import rx.functions.Action1;

import java.util.List;

class DeviceListLoadSuccess implements Action1<List<Device>> {

	final DeviceListPresenterImpl presenter;

	DeviceListLoadSuccess(DeviceListPresenterImpl presenter) {
		this.presenter = presenter;
	}

	@Override
	public void call(List<Device> devices) {
		try{
			presenter.getView().hideLoading();
			// Null arrives here when the result had no list, because DeviceListMapper and
			// ProductDeviceFilter pass null through.
			if (devices == null){
				presenter.getView().showEmpty();
				return;
			}
			if (devices.isEmpty()) {//空数据!!
				presenter.getView().showEmpty();
				return;
			}
			presenter.getView().showDevices(devices);
		} catch (IllegalAccessException e){
			// getView throws this after the view is gone, and the update is then dropped.
			e.printStackTrace();
		}
	}
}
