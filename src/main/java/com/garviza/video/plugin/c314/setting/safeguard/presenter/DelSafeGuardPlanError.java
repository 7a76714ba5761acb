/*
 * Error callback for a plan deletion request; it keeps the presenter reference but ignores the
 * failure, so nothing reaches the view.
 */
package com.garviza.video.plugin.c314.setting.safeguard.presenter;

class DelSafeGuardPlanError implements rx.functions.Action1<Throwable> {
    final MergedGuardPlanPresenter presenter;

    DelSafeGuardPlanError(MergedGuardPlanPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable ignore) { }
}
