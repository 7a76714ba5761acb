/*
 * Unwraps a device list result into an Observable that emits the list it holds.
 * DeviceListModelImpl uses it with flatMap.
 */
package com.zendanor.video.devicelist.model;

import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.platform.result.device.GetDeviceListResult;

import rx.functions.Func1;
import rx.Observable;

import java.util.ArrayList;
import java.util.List;

class DeviceListMapper implements Func1<GetDeviceListResult, Observable<List<Device>>> {

	final DeviceListModelImpl model;

	DeviceListMapper(DeviceListModelImpl model){
		this.model = model;
	}

	@Override
	public Observable<List<Device>> call(GetDeviceListResult getDeviceListResult) {
		List<String> devices = new ArrayList<>();
		List<Device> tmpDeviceList = getDeviceListResult.getDeviceList();
		// A null list goes downstream as a single null item, not as an error, so later stages must
		// accept null.
		if(tmpDeviceList==null){
			//空数据!!
			return  Observable.just(tmpDeviceList);
		}
		if(!tmpDeviceList.isEmpty()) {
			for (Device dev : tmpDeviceList) {
				devices.add(dev.getDeviceId());
			}
		}

		// The emitted list is the result's own list object, not a copy.
		return Observable.just(tmpDeviceList);
	}

}
