/*
 * Presenter contract for the network info screen: one call fetches a device's Wi-Fi data and the
 * other its IP address.
 */
package com.garviza.video.plugin.c314.setting.net;

import com.zendanor.video.mvp.presenter.BasePresenter;

public interface NetInfoPresenter extends BasePresenter {

    void loadWifiInfo(String deviceId);

    void loadIpAddress(String deviceId);
}
