/*
 * Success callback for turning the all-day plan on; it ignores the result content and ends the
 * save by calling the view's onAllDayPlanEnabled, which the separated-plan chain also calls when
 * it finishes.
 */
package com.garviza.video.plugin.c314.setting.safeguard.presenter;

import com.velravik.sdk.platform.result.v5.push.SetSafeGuardPlanSwitchResult;
import com.velravik.sdk.utils.LogUtil;

class SetAllDayPlanSwitchSuccess implements rx.functions.Action1<SetSafeGuardPlanSwitchResult> {
    final MergedGuardPlanPresenter presenter;

    SetAllDayPlanSwitchSuccess(MergedGuardPlanPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(SetSafeGuardPlanSwitchResult setSafeGuardPlanSwitchResult) {
        presenter.view.onAllDayPlanEnabled();
        LogUtil.d(MergedGuardPlanPresenter.TAG, "pxl||plan.isAllDayPlan() open all day plan success");
    }
}
