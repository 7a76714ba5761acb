package com.garviza.video.plugin.c314.setting.safeguard.presenter;

import com.velravik.sdk.platform.entity.device.Device;
import com.garviza.video.plugin.c314.setting.safeguard.model.DeviceGuardSettings;
import com.zendanor.video.mvp.view.BaseView;

/**
 * Loads and saves a device's guard plan through the device SDK; each call carries the channel
 * along with the data.
 */
public interface DeviceGuardPlanApi extends BaseView {
    void loadPlan(int channel, Device device);
    void savePlan(int channel, Device device,DeviceGuardSettings deviceGuards,int businessCode1,int businessCode2);


}
