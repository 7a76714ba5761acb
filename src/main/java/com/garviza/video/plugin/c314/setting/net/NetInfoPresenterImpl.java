/*
 * Loads network details for one device and shows them on the network settings view. Each load
 * method looks up the Device in DeviceCache and sends a net-info or Wi-Fi command through the
 * Velravik device SDK. Delivery is switched to the Android main thread, so the listener objects,
 * each built with this presenter, can update the view field directly. signalLevel sorts a dBm
 * reading into one of several strength percentages.
 */
package com.garviza.video.plugin.c314.setting.net;

import com.velravik.sdk.Velravik;
import com.velravik.sdk.device.service.request.GetNetInfoRequest;
import com.velravik.sdk.device.service.request.GetWifiRequest;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.entity.device.Device;

public class NetInfoPresenterImpl implements NetInfoPresenter {

    /**
     * Package-visible so the listener classes can reach the view through presenter.view.
     */
    NetSettingView view;

    public NetInfoPresenterImpl(NetSettingView netSettingView) {
        view = netSettingView;
    }

    @Override
    public void loadIpAddress(String deviceId) {
        Device device = DeviceCache.getInstance().getDevice(deviceId);
        GetNetInfoRequest getNetInfoRequest = new GetNetInfoRequest();

        Velravik.get().getDeviceSdk().command().getNetInfo(device.getCmdDeviceInfo(), getNetInfoRequest)
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new NetInfoSuccessListener(this), new NetInfoErrorListener(this));
    }

    @Override
    public void loadWifiInfo(String deviceId) {
        Device device = DeviceCache.getInstance().getDevice(deviceId);
        GetWifiRequest getWifiRequest = new GetWifiRequest();
        Velravik.get().getDeviceSdk().command().getWifi(device.getCmdDeviceInfo(), getWifiRequest)
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new WifiInfoAction(this), new WifiInfoErrorAction(this));
    }

    // maps a signal value in dBm to a strength percentage
    final int signalLevel(int signalDbm) {
        if (signalDbm >= -65) {
            return 100;
        } else if (signalDbm >= -75 && signalDbm <= -66) {
            return 80;
        } else if (signalDbm >= -82 && signalDbm <= -76) {
            return 60;
        } else if (signalDbm >= -88 && signalDbm <= -83) {
            return 40;
        } else if (signalDbm > -89) {
            return 0;
        } else {
            // Readings of -89 dBm and weaker reach this branch and report 20.
            return 20;
        }
    }
}
