/*
 * Error subscriber for deletePlan. A failed delete is received and dropped, so the view hears
 * nothing of it.
 */
package com.garviza.video.plugin.c314.setting.safeguard.presenter;

import rx.functions.Action1;

class IgnoreErrorHandler implements Action1<Throwable> {
    final SafeGuardPlanPresenter presenter;

    IgnoreErrorHandler(SafeGuardPlanPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable data) {
    }
}
