/*
 * Success subscriber for savePlan. Once the device accepts the settings, the owner's view is given
 * the saved main-switch status from the DeviceGuardSettings field through showPlanList. The
 * command response itself is not inspected.
 */
package com.garviza.video.plugin.c314.setting.safeguard.presenter;

import com.garviza.video.plugin.c314.setting.safeguard.model.DeviceGuardSettings;
import com.velravik.sdk.device.service.BaseCmdResponse;
import rx.functions.Action1;

class SetStatusSuccessHandler implements Action1<BaseCmdResponse> {
    final SafeGuardPlanSync owner;
    final DeviceGuardSettings view;

    SetStatusSuccessHandler(SafeGuardPlanSync owner, DeviceGuardSettings view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void call(BaseCmdResponse baseCmdResponse) {
        owner.view.showPlanList(view.getSafeGuardStatus());
    }
}
