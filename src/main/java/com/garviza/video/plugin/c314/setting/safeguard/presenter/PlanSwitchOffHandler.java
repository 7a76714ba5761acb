/*
 * Runs once the switch-off requested by applyPlan succeeds, then writes the given plan to the
 * device with setSafeGuardPlan. Its presenter and safeGuardPlan fields are read by
 * SetPlanResultHandler and SetPlanErrorHandler, which report the outcome of the write.
 */
package com.garviza.video.plugin.c314.setting.safeguard.presenter;

import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.platform.entity.v5.SafeGuardPlan;
import com.velravik.sdk.platform.result.v5.push.SetSafeGuardPlanSwitchResult;
import com.velravik.sdk.platform.service.PushStatusService;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

class PlanSwitchOffHandler implements Action1<SetSafeGuardPlanSwitchResult> {
    final SafeGuardPlanPresenter presenter;
    final Device device;
    final SafeGuardPlan safeGuardPlan;

    PlanSwitchOffHandler(SafeGuardPlanPresenter presenter, Device device, SafeGuardPlan safeGuardPlan) {
        this.presenter = presenter;
        this.device = device;
        this.safeGuardPlan = safeGuardPlan;
    }

    @Override
    public void call(SetSafeGuardPlanSwitchResult data) {
        // The write starts only after the switch-off result arrives, so the plan is written once
        // the switch is already off.
        PushStatusService.getInstance().setSafeGuardPlan(1, device.getDeviceId(), safeGuardPlan).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SetPlanResultHandler(this), new SetPlanErrorHandler(this));
    }
}
