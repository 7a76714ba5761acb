/*
 * Common actions of the product screens' presenters, each keyed by a device id and answered
 * asynchronously through the presenter's view.
 */
package com.zendanor.video.settings.product.presenter;

public interface ProductPresenter {
    void checkRom(String deviceId);
    void loadNetInfo(String deviceId);
    void loadDeviceInfo(String deviceId);
}
