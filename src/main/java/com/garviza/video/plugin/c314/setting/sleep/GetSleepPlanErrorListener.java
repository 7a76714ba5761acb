package com.garviza.video.plugin.c314.setting.sleep;

import com.velravik.sdk.utils.LogUtil;

import g.d.b_2;

/**
 * A failed load is only logged and reported through view.onLoadFailed.
 */
class GetSleepPlanErrorListener implements b_2<Throwable> {
    final SleepPlanPresenter presenter;

    GetSleepPlanErrorListener(SleepPlanPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable throwable) {
        LogUtil.d(SleepPlanPresenter.TAG, "getSleepPlan onError throwable = " + throwable);
        presenter.view.onLoadFailed();
    }
}
