/*
 * Success subscriber for the plan write in PlanSwitchOffHandler. It shows the plan held by that
 * parent through view.showPlan, without reading the write result.
 */
package com.garviza.video.plugin.c314.setting.safeguard.presenter;

import com.velravik.sdk.platform.result.v5.push.SetSafeGuardPlanResult;
import rx.functions.Action1;

class SetPlanResultHandler implements Action1<SetSafeGuardPlanResult> {
    final PlanSwitchOffHandler parent;

    SetPlanResultHandler(PlanSwitchOffHandler parent) {
        this.parent = parent;
    }

    @Override
    public void call(SetSafeGuardPlanResult data) {
        parent.presenter.view.showPlan(parent.safeGuardPlan);
    }
}
