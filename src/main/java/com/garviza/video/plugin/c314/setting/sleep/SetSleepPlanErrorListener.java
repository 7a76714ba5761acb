/*
 * Handles a failed set-shutdown-configuration command from SleepPlanPresenter. It logs the
 * throwable under the presenter's tag, then calls back into the presenter's view on the main
 * thread.
 */
package com.garviza.video.plugin.c314.setting.sleep;

import com.velravik.sdk.utils.LogUtil;

import rx.functions.Action1;

class SetSleepPlanErrorListener implements Action1<Throwable> {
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
