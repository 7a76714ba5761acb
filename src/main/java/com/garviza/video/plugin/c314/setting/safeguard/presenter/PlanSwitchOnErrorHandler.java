package com.garviza.video.plugin.c314.setting.safeguard.presenter;

import g.d.b_2;

/**
 * Switch-on failure text goes to view.showEndTime. getMessage() may be null.
 */
class PlanSwitchOnErrorHandler implements b_2<Throwable> {
    final SafeGuardPlanPresenter presenter;

    PlanSwitchOnErrorHandler(SafeGuardPlanPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable data) {
        presenter.view.showEndTime(data.getMessage());
    }
}
