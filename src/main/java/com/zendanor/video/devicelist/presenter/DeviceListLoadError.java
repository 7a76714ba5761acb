/*
 * Ends a failed device list load. It hides loading, then picks what the view shows based on the
 * local device cache and the error type.
 */
package com.zendanor.video.devicelist.presenter;

import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.throwable.PlatformApiError;
import com.velravik.sdk.utils.LogUtil;

import rx.functions.Action1;

import java.util.List;

class DeviceListLoadError implements Action1<Throwable> {

	final DeviceListPresenterImpl presenter;

	DeviceListLoadError(DeviceListPresenterImpl presenter) {
		this.presenter = presenter;
	}

	@Override
	public void call(Throwable throwable) {
		try{
			LogUtil.e(getClass().getSimpleName(), throwable.getMessage());
			// If the cache is empty or missing there is nothing to fall back on, so showLoadError
			// runs whatever the error was.
			List<Device> devices = DeviceCache.getInstance().getAllDevices();
			presenter.getView().hideLoading();
			if (devices == null || devices.isEmpty()) {//空数据!!
				presenter.getView().showLoadError();
				return;
			}
			// When cached devices exist, only a PlatformApiError produces a message. Any other
			// error ends with loading hidden and nothing more.
			if (throwable instanceof PlatformApiError){
				presenter.getView().showErrorMessage(((PlatformApiError) throwable).getErrorDescription());
				return;
			}

		} catch (IllegalAccessException e){
			// Reached when getView finds the view collected. Nothing is shown then.
			e.printStackTrace();
		}
	}
}
