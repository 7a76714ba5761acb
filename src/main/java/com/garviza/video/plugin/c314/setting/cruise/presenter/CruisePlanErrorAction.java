/*
 * Error handler for the get-plan command subscribed in CruisePlanRepositoryImpl.fetchCruisePlan.
 * It passes the throwable's message to the plan view's showPlanLoadFailed, and skips the call when
 * the view is null.
 */
package com.garviza.video.plugin.c314.setting.cruise.presenter;

import rx.functions.Action1;

class CruisePlanErrorAction implements Action1<Throwable> {
    final CruisePlanRepositoryImpl repository;

    CruisePlanErrorAction(CruisePlanRepositoryImpl cruisePlanRepositoryImpl) {
        this.repository = cruisePlanRepositoryImpl;
    }

    @Override // rx.functions.Action1
    public void call(Throwable e) {
        if (this.repository.view != null) {
            this.repository.view.showPlanLoadFailed(e.getMessage());
        }
    }
}
