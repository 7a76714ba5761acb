/*
 * Error subscriber for loadPlans. When fetching the plan list fails, the throwable's message is
 * handed to view.showStartTime.
 */
package com.garviza.video.plugin.c314.setting.safeguard.presenter;

import rx.functions.Action1;

class PlanListErrorHandler implements Action1<Throwable> {
    final SafeGuardPlanPresenter presenter;

    PlanListErrorHandler(SafeGuardPlanPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable data) {
        presenter.view.showStartTime(data.getMessage());
    }
}
