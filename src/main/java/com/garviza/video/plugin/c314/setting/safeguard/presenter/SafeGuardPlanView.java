package com.garviza.video.plugin.c314.setting.safeguard.presenter;

import com.velravik.sdk.platform.entity.device.Device;
import com.garviza.video.plugin.c314.setting.safeguard.model.DeviceGuardSettings;
import com.zendanor.video.mvp.view.BaseView;

/**
 * View that shows a device and its guard plan; each call carries the caller's action code along
 * with the data.
 */
public interface SafeGuardPlanView extends BaseView {
    void showDevice(int action, Device targetDevice);
    void showSafeGuardPlan(int action, Device device,DeviceGuardSettings plan1,int planSwitch,int pushCount);


}
