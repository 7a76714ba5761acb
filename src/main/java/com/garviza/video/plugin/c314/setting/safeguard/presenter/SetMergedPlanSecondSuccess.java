/*
 * Final step of the separated-plan save. After the second separated plan is written, it goes back
 * through the first and all-day steps to the presenter and tells the view through
 * onAllDayPlanEnabled that the save has finished.
 */
package com.garviza.video.plugin.c314.setting.safeguard.presenter;

import com.velravik.sdk.platform.result.v5.push.SetSafeGuardPlanResult;
import com.velravik.sdk.utils.LogUtil;

class SetMergedPlanSecondSuccess implements rx.functions.Action1<SetSafeGuardPlanResult> {
    final SetMergedPlanFirstSuccess firstStep;

    SetMergedPlanSecondSuccess(SetMergedPlanFirstSuccess firstStep) {
        this.firstStep = firstStep;
    }

    @Override
    public void call(SetSafeGuardPlanResult setSafeGuardPlanResult) {
        firstStep.allDayStep.presenter.view.onAllDayPlanEnabled();
        LogUtil.d(MergedGuardPlanPresenter.TAG, "pxl||merged plan request chain second success");
    }
}
