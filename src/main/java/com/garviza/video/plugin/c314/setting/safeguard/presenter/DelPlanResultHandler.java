package com.garviza.video.plugin.c314.setting.safeguard.presenter;

import com.velravik.sdk.platform.result.v5.push.DelSafeGuardPlanResult;
import g.d.b_2;

/**
 * A finished delete causes no view update, and the list is not reloaded.
 */
class DelPlanResultHandler implements b_2<DelSafeGuardPlanResult> {
    final SafeGuardPlanPresenter presenter;

    DelPlanResultHandler(SafeGuardPlanPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(DelSafeGuardPlanResult data) {
    }
}
