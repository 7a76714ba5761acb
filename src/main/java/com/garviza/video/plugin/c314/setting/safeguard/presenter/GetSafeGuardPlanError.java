/*
 * Error callback for loading guard plans; it passes the throwable to the view's onLoadError, the
 * same path getPlan takes when the device id is null.
 */
package com.garviza.video.plugin.c314.setting.safeguard.presenter;

class GetSafeGuardPlanError implements rx.functions.Action1<Throwable> {
    final MergedGuardPlanPresenter presenter;

    GetSafeGuardPlanError(MergedGuardPlanPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable error) {
        presenter.view.onLoadError(error);
    }
}
