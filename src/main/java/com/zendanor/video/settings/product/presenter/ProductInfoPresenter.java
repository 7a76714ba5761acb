/*
 * Drives a DeviceSnView with the same three requests as ProductSettingsPresenter but with narrower
 * handlers. The ROM check, the net-info command and the base-info fetch each switch to the Android
 * main thread and report to Product* callbacks in this package. Of the results, only the serial
 * number reaches the view, through ProductInfoSubscriber. The fields are package-visible so those
 * callbacks can read the view.
 */
package com.zendanor.video.settings.product.presenter;

import com.velravik.sdk.Velravik;
import com.velravik.sdk.device.service.request.GetNetInfoRequest;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.entity.device.Device;

import com.zendanor.video.settings.product.DeviceSnView;
import com.zendanor.video.settings.product.deviceinfo.DeviceInfoSource;

import rx.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;

public class ProductInfoPresenter implements ProductPresenter {
    DeviceInfoSource deviceInfoSource;
    DeviceSnView view;

    public ProductInfoPresenter(DeviceInfoSource deviceInfoSource, DeviceSnView view) {
        this.deviceInfoSource = deviceInfoSource;
        this.view = view;
    }

    @Override
    public void checkRom(String deviceId) {
        ArrayList<String> list = new ArrayList<>();
        list.add(deviceId);
        // The id goes into a one-element list because the service checks a list of devices;
        // observeOn keeps both callbacks on the UI thread.
        Velravik.get().getRomUpgradeCheckService().getRomCheck(1, list, false)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ProductRomCheckSubscriber(this), new ProductRomErrorSubscriber(this));
    }

    @Override
    public void loadNetInfo(String deviceId) {
        // Precondition: the device must already be in DeviceCache, since getCmdDeviceInfo is
        // called on the lookup result directly to address the command.
        Device device = DeviceCache.getInstance().getDevice(deviceId);
        GetNetInfoRequest netinfoRequest = new GetNetInfoRequest();
        netinfoRequest.setCh_no(1);
        Velravik.get().getDeviceSdk().command().getNetInfo(device.getCmdDeviceInfo(), netinfoRequest)
       .observeOn(AndroidSchedulers.mainThread())
       .subscribe(new ProductNetInfoSubscriber(this), new ProductNetErrorSubscriber(this));
    }

    @Override
    public void loadDeviceInfo(String deviceId) {
        // Only the base info is fetched here; unlike ProductSettingsPresenter, no cached Device
        // lookup or owner display follows.
        this.deviceInfoSource
       .getDeviceBaseInfo(deviceId)
       .observeOn(AndroidSchedulers.mainThread())
       .subscribe(new ProductInfoSubscriber(this));
    }
}
