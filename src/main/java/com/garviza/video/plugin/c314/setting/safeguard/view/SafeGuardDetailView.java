package com.garviza.video.plugin.c314.setting.safeguard.view;

import com.garviza.video.plugin.c314.setting.safeguard.model.DeviceGuardSettings;
import com.garviza.video.plugin.c314.setting.safeguard.model.GuardStatus;
import com.zendanor.video.mvp.view.IBaseView;

/**
 * Shows a device's guard plan list and the save result. The two error callbacks receive the error
 * text.
 */
public interface SafeGuardDetailView extends IBaseView {
    void onSetPlanError(String message);

    void onGetPlanError(String message);

    void showPlanList(GuardStatus guardStatus);

    void showPlanResult(DeviceGuardSettings deviceGuardSettings);
}
