package com.garviza.video.plugin.c314.setting.safeguard.presenter;

import g.d.b_2;

/**
 * Switch-off failure goes to view.showEndTime, and the plan save is then never sent.
 */
class PlanSwitchOffErrorHandler implements b_2<Throwable> {
    final SafeGuardPlanPresenter presenter;

    PlanSwitchOffErrorHandler(SafeGuardPlanPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable data) {
        presenter.view.showEndTime(data.getMessage());
    }
}
