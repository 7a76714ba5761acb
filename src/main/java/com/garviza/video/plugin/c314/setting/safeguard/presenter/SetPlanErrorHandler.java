/*
 * Error subscriber for the plan write in PlanSwitchOffHandler. The failure message reaches
 * view.showEndTime through the parent's presenter field.
 */
package com.garviza.video.plugin.c314.setting.safeguard.presenter;

import rx.functions.Action1;

class SetPlanErrorHandler implements Action1<Throwable> {
    final PlanSwitchOffHandler parent;

    SetPlanErrorHandler(PlanSwitchOffHandler parent) {
        this.parent = parent;
    }

    @Override
    public void call(Throwable data) {
        parent.presenter.view.showEndTime(data.getMessage());
    }
}
