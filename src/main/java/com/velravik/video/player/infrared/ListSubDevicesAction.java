/*
 * Runs after a hub's sub-device list is fetched, but takes the devices for deviceId from
 * DeviceCache rather than from the result. It sorts them through the presenter, shows them, then
 * requests each device's extended custom data. The result object itself is never read.
 */
package com.velravik.video.player.infrared;

import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.constant.iotdevice.PropertyType;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.platform.result.iotdevice.InfraredHubListDevicesResult;
import com.velravik.video.player.irview.IrView;

import rx.functions.Action1;

import java.util.List;

class ListSubDevicesAction implements Action1<InfraredHubListDevicesResult> {
    final InfraredController presenter;
    final String deviceId;

    ListSubDevicesAction(InfraredController presenter, String deviceId) {
        this.presenter = presenter;
        this.deviceId = deviceId;
    }

    @Override
    public void call(InfraredHubListDevicesResult infraredHubListDevicesResult) {
        IrView iView = presenter.view;

        // The view gets whatever the cache holds for deviceId when this callback runs.
        List<Device> subDeviceList = DeviceCache.getInstance().getSubDeviceList(deviceId);
        presenter.sortDevices(subDeviceList);
        iView.showSubDevices(subDeviceList);

        // The cache is read a second time for the loop, and each device in that list triggers its
        // own request, so N sub-devices mean N custom-data requests, each with 1 first and the
        // alias last.
        List<Device> subDeviceList2 = DeviceCache.getInstance().getSubDeviceList(deviceId);
        for (Device device : subDeviceList2) {
            presenter.getDeviceCustomData(1, device.getDeviceId(), PropertyType.EXTEND_DATA, device.getAlias());
        }
    }
}
