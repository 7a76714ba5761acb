/*
 * Second step of the separated-plan save. Once the first separated plan is written, it sends the
 * second one, taking the device id, action and plan from the all-day step object it holds.
 */
package com.garviza.video.plugin.c314.setting.safeguard.presenter;

import com.velravik.sdk.platform.result.v5.push.SetSafeGuardPlanResult;
import com.velravik.sdk.platform.service.PushStatusService;
import com.velravik.sdk.utils.LogUtil;

class SetMergedPlanFirstSuccess implements rx.functions.Action1<SetSafeGuardPlanResult> {
    final SetMergedPlanAllDaySuccess allDayStep;

    SetMergedPlanFirstSuccess(SetMergedPlanAllDaySuccess allDayStep) {
        this.allDayStep = allDayStep;
    }

    @Override
    public void call(SetSafeGuardPlanResult setSafeGuardPlanResult) {
        LogUtil.d(MergedGuardPlanPresenter.TAG, "pxl||merged plan request chain first success");
        // The action is the setPlan action plus 2, so 5 becomes 7 here after 6 for the first plan;
        // the plan comes from buildSecondSeparatedPlan on the same merged plan.
        PushStatusService.getInstance().setSafeGuardPlan(allDayStep.channel+2,allDayStep.deviceId, allDayStep.plan.buildSecondSeparatedPlan())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SetMergedPlanSecondSuccess(this), new SetMergedPlanSecondError(this));
    }
}
