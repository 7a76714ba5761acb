package com.garviza.video.plugin.c314.setting.safeguard.presenter;

import g.d.b_2;

/**
 * setPlanEnabled failures are dropped without any view call.
 */
class EmptySwitchErrorHandler implements b_2<Throwable> {
    final SafeGuardPlanPresenter presenter;

    EmptySwitchErrorHandler(SafeGuardPlanPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable data) {
    }
}
