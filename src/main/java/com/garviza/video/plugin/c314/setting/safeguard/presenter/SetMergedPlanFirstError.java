/*
 * Error callback for writing the first separated plan; it reports to the view's onSaveError
 * through the all-day step's presenter, and the chain stops there, so the second plan is never
 * sent.
 */
package com.garviza.video.plugin.c314.setting.safeguard.presenter;

import com.velravik.sdk.utils.LogUtil;

class SetMergedPlanFirstError implements rx.functions.Action1<Throwable> {
    final SetMergedPlanAllDaySuccess allDayStep;

    SetMergedPlanFirstError(SetMergedPlanAllDaySuccess allDayStep) {
        this.allDayStep = allDayStep;
    }

    @Override
    public void call(Throwable throwable) {
        allDayStep.presenter.view.onSaveError(throwable);
        LogUtil.d(MergedGuardPlanPresenter.TAG, "pxl||merged plan request chain second failed");
    }
}
