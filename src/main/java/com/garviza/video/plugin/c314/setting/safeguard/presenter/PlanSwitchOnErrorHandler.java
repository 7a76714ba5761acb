/*
 * Error subscriber for the switch-on branch of applyPlan. The failure's message goes to
 * view.showEndTime, and the plan is not shown.
 */
package com.garviza.video.plugin.c314.setting.safeguard.presenter;

import rx.functions.Action1;

class PlanSwitchOnErrorHandler implements Action1<Throwable> {
    final SafeGuardPlanPresenter presenter;

    PlanSwitchOnErrorHandler(SafeGuardPlanPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable data) {
        presenter.view.showEndTime(data.getMessage());
    }
}
