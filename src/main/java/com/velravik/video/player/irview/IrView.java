/*
 * Callbacks the infrared actions use to push results to the screen: direction angles, the
 * sub-device list, custom data per controller, and the outcomes of add, edit and sync.
 */
package com.velravik.video.player.irview;

import com.velravik.sdk.platform.entity.device.Device;

import java.util.List;

public interface IrView {
    void showDirection(int x, int y);

    void showSubDevices(List<Device> backList);

    void showCustomData(String controllerId, String customData, String key);

    void onControllerAdded(String controllerId, String controllerName);

    void onDeviceEdited();

    void setLoading(boolean isLoading);

    void onSyncComplete(String deviceId);

    void onSyncFailed(String deviceId);

    void onRefresh();

    void onError();

    void onCustomDataSet();
}
