/*
 * Keeps only devices that list at least one product type, so the adapter can read the first type
 * safely.
 */
package com.zendanor.video.devicelist.presenter;

import com.velravik.sdk.platform.entity.device.Device;

import rx.functions.Func1;
import rx.Observable;

import java.util.ArrayList;
import java.util.List;

class ProductDeviceFilter implements Func1<List<Device>, Observable<List<Device>>> {

	final DeviceListPresenterImpl presenter;

	ProductDeviceFilter(DeviceListPresenterImpl presenter) {
		this.presenter = presenter;
	}

	@Override
	public Observable<List<Device>> call(List<Device> devices) {
		// Null is passed on unchanged, which leaves the null case to DeviceListLoadSuccess.
		if (devices == null){
			return Observable.just(devices);
		}
		List<Device> devicesToShow = new ArrayList<>();
		for (Device device : devices){
			// Example: devices whose types are [IPC], null and [] give a one-item list. If none
			// qualify, an empty list is emitted and the view shows its empty state.
			if (device.getProductTypes() == null || device.getProductTypes().isEmpty()){
				continue;
			}
			devicesToShow.add(device);
		}
		return Observable.just(devicesToShow);
	}
}
