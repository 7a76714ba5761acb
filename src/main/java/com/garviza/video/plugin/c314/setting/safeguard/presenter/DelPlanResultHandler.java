/*
 * Success subscriber for deletePlan in SafeGuardPlanPresenter. It receives the delete result and
 * leaves the view unchanged, so a delete has no visible outcome.
 */
package com.garviza.video.plugin.c314.setting.safeguard.presenter;

import com.velravik.sdk.platform.result.v5.push.DelSafeGuardPlanResult;
import rx.functions.Action1;

class DelPlanResultHandler implements Action1<DelSafeGuardPlanResult> {
    final SafeGuardPlanPresenter presenter;

    DelPlanResultHandler(SafeGuardPlanPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(DelSafeGuardPlanResult data) {
    }
}
