/*
 * Error subscriber for the switch-off branch of applyPlan. If turning plan 1 off fails, the
 * message goes to view.showEndTime and no plan is written.
 */
package com.garviza.video.plugin.c314.setting.safeguard.presenter;

import rx.functions.Action1;

class PlanSwitchOffErrorHandler implements Action1<Throwable> {
    final SafeGuardPlanPresenter presenter;

    PlanSwitchOffErrorHandler(SafeGuardPlanPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable data) {
        presenter.view.showEndTime(data.getMessage());
    }
}
