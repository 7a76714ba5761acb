/*
 * Success subscriber for setPlanEnabled, which PlanListHandler uses to switch off plan 1 when it
 * is not the first open plan. The result is received without any action.
 */
package com.garviza.video.plugin.c314.setting.safeguard.presenter;

import com.velravik.sdk.platform.result.v5.push.SetSafeGuardPlanSwitchResult;
import rx.functions.Action1;

class EmptySwitchResultHandler implements Action1<SetSafeGuardPlanSwitchResult> {
    final SafeGuardPlanPresenter presenter;

    EmptySwitchResultHandler(SafeGuardPlanPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(SetSafeGuardPlanSwitchResult data) {
    }
}
