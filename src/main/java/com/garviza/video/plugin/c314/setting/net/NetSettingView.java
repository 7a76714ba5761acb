package com.garviza.video.plugin.c314.setting.net;

import com.zendanor.video.marker.ViewMarker;

/**
 * This is the view contract for the network settings screen. NetInfoPresenterImpl drives it through
 * its view field.
 */
public interface NetSettingView extends ViewMarker {

    void showLoadError();

    void hideLoading();

    void showSignalLevel(int level);

    void showWifiState(int wifiState);

    void showIpAddress(String ipAddress);

    void showWifiName(String wifiName);

    void showMacAddress(String macAddress);

    void showWifiDisconnected();
}
