/*
 * Handles a failed get-shutdown-configuration request from SleepPlanPresenter. It logs the
 * throwable under the presenter's tag and tells the presenter's view that loading failed.
 */
package com.garviza.video.plugin.c314.setting.sleep;

import com.velravik.sdk.utils.LogUtil;

import rx.functions.Action1;

class GetSleepPlanErrorListener implements Action1<Throwable> {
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
