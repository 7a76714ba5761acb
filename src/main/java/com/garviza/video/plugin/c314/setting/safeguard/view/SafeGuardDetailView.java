package com.garviza.video.plugin.c314.setting.safeguard.view;

import com.garviza.video.plugin.c314.setting.safeguard.model.DeviceGuardSettings;
import com.garviza.video.plugin.c314.setting.safeguard.model.GuardStatus;
import com.zendanor.video.mvp.view.IBaseView;

/**
 * Shows a device's guard plan list and the save result. The time setters take strings that are
 * already formatted.
 */
public interface SafeGuardDetailView extends IBaseView {
    void showEndTime2(String time);

    void showStartTime2(String time);

    void showPlanList(GuardStatus guardStatus);

    void showPlanResult(DeviceGuardSettings deviceGuardSettings);
}
