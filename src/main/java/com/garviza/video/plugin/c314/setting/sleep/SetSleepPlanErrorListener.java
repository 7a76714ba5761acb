package com.garviza.video.plugin.c314.setting.sleep;

import com.velravik.sdk.utils.LogUtil;

import g.d.b_2;

/**
 * Error handler for setSleepPlan. It logs the throwable and calls view.showLoading.
 */
class SetSleepPlanErrorListener implements b_2<Throwable> {
    final SleepPlanPresenter presenter;

    SetSleepPlanErrorListener(SleepPlanPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable throwable) {
        LogUtil.d(SleepPlanPresenter.TAG, "setSleepPlan onError throwable = " + throwable);
        presenter.view.showLoading();
    }
}
