/*
 * Single callback that hands a device serial number to a view.
 */
package com.zendanor.video.settings.product;

public interface DeviceSnView {
    void showSn(String Sn);
}
