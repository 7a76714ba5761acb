/*
 * Listener contract with a single method that receives a list of BatteryData entries.
 */
package com.zendanor.video.player.callback;

import com.zendanor.video.base.contract.BaseCallback;
import com.zendanor.video.device.battery.model.BatteryData;

import java.util.List;

public interface DeviceListCallback extends BaseCallback {

    void onDeviceListChanged(List<BatteryData> data);
}
