package com.garviza.video.plugin.c314.setting.safeguard.presenter;

/**
 * A failed surplus-plan delete is dropped, and the view is not told.
 */
class DelSafeGuardPlanError implements rx.functions.Action1<Throwable> {
    final SafeGuardPlanPresenter2 presenter;

    DelSafeGuardPlanError(SafeGuardPlanPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable ignore) { }
}
