package com.garviza.video.plugin.c314.setting.safeguard.presenter;

import rx.functions.Action1;

/**
 * A load failure goes to view.showStartTime2 as the throwable's toString().
 */
class PlanLoadErrorHandler implements Action1<Throwable> {
    final SafeGuardPlanSync owner;

    PlanLoadErrorHandler(SafeGuardPlanSync owner) {
        this.owner = owner;
    }

    @Override
    public void call(Throwable data) {
        owner.view.showStartTime2(data.toString());
    }
}
