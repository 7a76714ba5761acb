/*
 * Error callback for turning the all-day plan on; it reports the throwable to the view through
 * onSaveError and then logs its message, so the view hears of the failure before the log line is
 * written.
 */
package com.garviza.video.plugin.c314.setting.safeguard.presenter;

import com.velravik.sdk.utils.LogUtil;

class SetAllDayPlanSwitchError implements rx.functions.Action1<Throwable> {
    final MergedGuardPlanPresenter presenter;

    SetAllDayPlanSwitchError(MergedGuardPlanPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable throwable) {
        presenter.view.onSaveError(throwable);
        LogUtil.e(MergedGuardPlanPresenter.TAG, "pxl||plan.isAllDayPlan() request chain first failed throwable = " + throwable.getMessage());
    }
}
