package com.garviza.video.plugin.c314.setting.safeguard.presenter;

import rx.functions.Action1;

/**
 * A load failure goes to view.onGetPlanError as the throwable's toString().
 */
class PlanLoadErrorHandler implements Action1<Throwable> {
    final SafeGuardPlanSync owner;

    PlanLoadErrorHandler(SafeGuardPlanSync owner) {
        this.owner = owner;
    }

    @Override
    public void call(Throwable data) {
        owner.view.onGetPlanError(data.toString());
    }
}
