/*
 * Success subscriber for the switch-on branch of applyPlan. Once plan 1 is switched on, the plan
 * passed to applyPlan is shown through view.showPlan, without reading the switch result.
 */
package com.garviza.video.plugin.c314.setting.safeguard.presenter;

import com.velravik.sdk.platform.entity.v5.SafeGuardPlan;
import com.velravik.sdk.platform.result.v5.push.SetSafeGuardPlanSwitchResult;
import rx.functions.Action1;

class PlanSwitchOnHandler implements Action1<SetSafeGuardPlanSwitchResult> {
    final SafeGuardPlanPresenter presenter;
    final SafeGuardPlan safeGuardPlan;

    PlanSwitchOnHandler(SafeGuardPlanPresenter presenter, SafeGuardPlan safeGuardPlan) {
        this.presenter = presenter;
        this.safeGuardPlan = safeGuardPlan;
    }

    @Override
    public void call(SetSafeGuardPlanSwitchResult data) {
        presenter.view.showPlan(safeGuardPlan);
    }
}
