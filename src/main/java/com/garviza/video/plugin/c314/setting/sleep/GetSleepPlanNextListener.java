/*
 * Receives a successful get-shutdown-configuration response and logs it. It then passes the
 * response to the presenter's view through showShutdownConf, on the main thread that
 * SleepPlanPresenter observes on.
 */
package com.garviza.video.plugin.c314.setting.sleep;

import com.velravik.sdk.device.service.response.GetShutdownConfResponse;
import com.velravik.sdk.utils.LogUtil;

import rx.functions.Action1;

class GetSleepPlanNextListener implements Action1<GetShutdownConfResponse> {
    final SleepPlanPresenter presenter;

    GetSleepPlanNextListener(SleepPlanPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(GetShutdownConfResponse response) {
        LogUtil.d(SleepPlanPresenter.TAG, "getSleepPlan onNext response = " + response);
        presenter.view.showShutdownConf(response);
    }
}
