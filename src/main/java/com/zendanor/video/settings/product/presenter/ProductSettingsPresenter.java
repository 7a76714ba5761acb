/*
 * Fills a DeviceInfoView for one device from three independent asynchronous sources. The SDK's ROM
 * check gives the firmware version, and a net-info command sent to the device gives the online
 * status, or offline on failure. DeviceInfoSource gives the owner alias plus maker, model and
 * serial. Each chain switches to the Android main thread before its callbacks run, and they read
 * the package-visible view field.
 */
package com.zendanor.video.settings.product.presenter;

import com.velravik.sdk.Velravik;
import com.velravik.sdk.device.service.request.GetNetInfoRequest;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.entity.device.Device;

import com.zendanor.video.settings.product.DeviceInfoView;
import com.zendanor.video.settings.product.deviceinfo.DeviceInfoSource;

import rx.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;

public class ProductSettingsPresenter implements ProductPresenter {
    DeviceInfoSource deviceInfoSource;
    DeviceInfoView view;

    public ProductSettingsPresenter(DeviceInfoSource deviceInfoSource, DeviceInfoView view) {
        this.deviceInfoSource = deviceInfoSource;
        this.view = view;
    }

	@Override
	public void checkRom(String deviceId) {
        ArrayList<String> list = new ArrayList<>();
        list.add(deviceId);
        // Sends a one-element id list, so RomCheckSubscriber can read entry 0 as this device's
        // result.
        Velravik.get().getRomUpgradeCheckService().getRomCheck(1, list, false)
       .observeOn(AndroidSchedulers.mainThread())
       .subscribe(new RomCheckSubscriber(this), new RomCheckErrorSubscriber(this));
	}

	@Override
	public void loadNetInfo(String deviceId) {
        // Precondition: the device must already be cached, since getCmdDeviceInfo is called
        // directly on the lookup result to address the command.
        Device device = DeviceCache.getInstance().getDevice(deviceId);
        GetNetInfoRequest netinfoRequest = new GetNetInfoRequest();
        netinfoRequest.setCh_no(1);
        Velravik.get().getDeviceSdk().command().getNetInfo(device.getCmdDeviceInfo(), netinfoRequest)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new NetInfoSubscriber(this), new NetInfoErrorSubscriber(this));

	}

	@Override
	public void loadDeviceInfo(String deviceId) {
		// The two fetches are subscribed separately and may finish in either order; each
		// subscriber writes a distinct set of view fields, so the final display does not depend on
		// which arrives first.
		deviceInfoSource.getDevice(deviceId)
       .observeOn(AndroidSchedulers.mainThread())
       .subscribe(new DeviceOwnerSubscriber(this, deviceId));
		deviceInfoSource.getDeviceBaseInfo(deviceId)
       .observeOn(AndroidSchedulers.mainThread())
       .subscribe(new DeviceBaseInfoSubscriber(this));
	}

}
