/*
 * Callbacks a presenter uses to push device details, load errors and online status into the info
 * screen; DeviceInfoActivity implements each one.
 */
package com.zendanor.video.settings.product;

public interface DeviceInfoView {
    void showOnlineStatus(String onlineStatus);

    void showMessage(String msg);

    void showFirmwareVersion(String deviceRomCurVer);

    void showProductTypeError();

    void showDeviceId(String noPrefixId);

    void showProductType(String productType);

    void showProducer(String producer);

    void onDeviceOffline();

    void showFirmwareError();

    void showSn(String Sn);
}
