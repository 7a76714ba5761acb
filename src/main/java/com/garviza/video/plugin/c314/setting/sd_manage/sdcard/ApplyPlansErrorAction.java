/*
 * Handles a failed first plan write from applyPlans by hiding the presenter view's loading
 * indicator, and skips that when the view is null.
 */
package com.garviza.video.plugin.c314.setting.sd_manage.sdcard;

import rx.functions.Action1;

class ApplyPlansErrorAction implements Action1<Throwable> {
    final RecordPlanPresenter presenter;

    ApplyPlansErrorAction(RecordPlanPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable th) {
        if (this.presenter.view != null) {
            this.presenter.view.hideLoading();
        }
    }
}
