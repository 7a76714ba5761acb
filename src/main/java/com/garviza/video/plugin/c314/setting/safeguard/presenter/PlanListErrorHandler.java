package com.garviza.video.plugin.c314.setting.safeguard.presenter;

import g.d.b_2;

/**
 * Shows a list-load failure through view.showStartTime. getMessage() may be null.
 */
class PlanListErrorHandler implements b_2<Throwable> {
    final SafeGuardPlanPresenter presenter;

    PlanListErrorHandler(SafeGuardPlanPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable data) {
        presenter.view.showStartTime(data.getMessage());
    }
}
