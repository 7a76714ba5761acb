/*
 * Success callback for the deletions that GetSafeGuardPlanSuccess starts for surplus plans; it
 * discards the result, so a finished deletion changes neither the view nor the presenter.
 */
package com.garviza.video.plugin.c314.setting.safeguard.presenter;

import com.velravik.sdk.platform.result.v5.push.DelSafeGuardPlanResult;

class DelSafeGuardPlanSuccess implements rx.functions.Action1<DelSafeGuardPlanResult> {
    final MergedGuardPlanPresenter presenter;

    DelSafeGuardPlanSuccess(MergedGuardPlanPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(DelSafeGuardPlanResult ignore) { }
}
