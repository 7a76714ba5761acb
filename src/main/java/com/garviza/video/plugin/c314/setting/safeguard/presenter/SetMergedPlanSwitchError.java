/*
 * Error callback for turning the all-day switch off before the separated plans are written; it
 * calls onSaveError, and because the chain never starts, neither separated plan is sent.
 */
package com.garviza.video.plugin.c314.setting.safeguard.presenter;

import com.velravik.sdk.utils.LogUtil;

class SetMergedPlanSwitchError implements rx.functions.Action1<Throwable> {
    final MergedGuardPlanPresenter presenter;

    SetMergedPlanSwitchError(MergedGuardPlanPresenter setMergedPlanAllDaySuccess) {
        this.presenter = setMergedPlanAllDaySuccess;
    }

    @Override
    public void call(Throwable throwable) {
        presenter.view.onSaveError(throwable);
        LogUtil.d(MergedGuardPlanPresenter.TAG, "pxl||merged plan request chain failed closing all day plan");
    }
}
