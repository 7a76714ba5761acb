/*
 * Error subscriber for setPlanEnabled. A failed switch change is received here, and nothing is
 * shown or retried.
 */
package com.garviza.video.plugin.c314.setting.safeguard.presenter;

import rx.functions.Action1;

class EmptySwitchErrorHandler implements Action1<Throwable> {
    final SafeGuardPlanPresenter presenter;

    EmptySwitchErrorHandler(SafeGuardPlanPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable data) {
    }
}
