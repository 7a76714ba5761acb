/*
 * First step of the separated-plan save, run after the all-day switch has been turned off. It
 * stores the presenter, action, device id and plan so the later callbacks in the chain can reach
 * them through this object.
 */
package com.garviza.video.plugin.c314.setting.safeguard.presenter;

import com.velravik.sdk.platform.result.v5.push.SetSafeGuardPlanSwitchResult;
import com.velravik.sdk.platform.service.PushStatusService;
import com.velravik.sdk.utils.LogUtil;
import com.garviza.video.plugin.c314.setting.safeguard.plan.MergedPlatformGuardPlan;

class SetMergedPlanAllDaySuccess implements rx.functions.Action1<SetSafeGuardPlanSwitchResult> {
    final MergedGuardPlanPresenter presenter;
    /**
     * Holds the action passed to setPlan; the later steps add 1 and 2 to it.
     */
    final int channel;
    final String deviceId;
    final MergedPlatformGuardPlan plan;

    SetMergedPlanAllDaySuccess(MergedGuardPlanPresenter presenter, int channel, String deviceId, MergedPlatformGuardPlan plan) {
        this.presenter = presenter;
        this.channel = channel;
        this.deviceId = deviceId;
        this.plan = plan;
    }

    @Override
    public void call(SetSafeGuardPlanSwitchResult setSafeGuardPlanSwitchResult) {
        LogUtil.d(MergedGuardPlanPresenter.TAG, "pxl||merged plan request chain all day plan success");
        // Writes the first separated plan with action + 1. Its success callback then writes the
        // second plan, so the two writes never overlap.
        PushStatusService.getInstance().setSafeGuardPlan(channel+1, deviceId, plan.buildFirstSeparatedPlan())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SetMergedPlanFirstSuccess(this), new SetMergedPlanFirstError(this));
    }
}
