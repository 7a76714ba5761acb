/*
 * Success callback of the Wi-Fi query: one GetWifiResponse fills four rows. The raw RSSI goes both
 * to the signal row and, mapped by the presenter's signalLevel, to the quality row, and the BSSID
 * goes to the MAC row.
 */
package com.garviza.video.plugin.c314.setting.net;

import com.velravik.sdk.device.service.response.GetWifiResponse;

import rx.functions.Action1;

class WifiInfoAction implements Action1<GetWifiResponse> {

    final NetInfoPresenterImpl presenter;

    WifiInfoAction(NetInfoPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(GetWifiResponse getWifiResponse) {
        //wifiname
        presenter.view.showWifiName(getWifiResponse.getEssid());
        presenter.view.showWifiState(presenter.signalLevel(getWifiResponse.getRssi()));
        presenter.view.showSignalLevel(getWifiResponse.getRssi());
        //WIFI MAC地址
        presenter.view.showMacAddress(getWifiResponse.getBssid());

    }
}
