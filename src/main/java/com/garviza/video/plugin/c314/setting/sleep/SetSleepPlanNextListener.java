/*
 * Handles a successful set-shutdown-configuration command. It logs the command response under the
 * presenter's tag and hides the loading indicator on the presenter's view, running on the main
 * thread.
 */
package com.garviza.video.plugin.c314.setting.sleep;

import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.utils.LogUtil;

import rx.functions.Action1;

class SetSleepPlanNextListener implements Action1<BaseCmdResponse>  {
    final SleepPlanPresenter presenter;

    SetSleepPlanNextListener(SleepPlanPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(BaseCmdResponse response) {
        LogUtil.d(SleepPlanPresenter.TAG, "setSleepPlan onNext response = " + response);
        presenter.view.hideLoading();
    }
}
