/*
 * Error callback for writing the second separated plan; it reaches the view through the first step
 * and the all-day step and calls onSaveError, although the first plan has already been written by
 * then.
 */
package com.garviza.video.plugin.c314.setting.safeguard.presenter;

import com.velravik.sdk.utils.LogUtil;

class SetMergedPlanSecondError implements rx.functions.Action1<Throwable> {
    final SetMergedPlanFirstSuccess firstStep;

    SetMergedPlanSecondError(SetMergedPlanFirstSuccess firstStep) {
        this.firstStep = firstStep;
    }

    @Override
    public void call(Throwable throwable) {
        firstStep.allDayStep.presenter.view.onSaveError(throwable);
        LogUtil.d(MergedGuardPlanPresenter.TAG, "pxl||merged plan request chain second failed");
    }
}
