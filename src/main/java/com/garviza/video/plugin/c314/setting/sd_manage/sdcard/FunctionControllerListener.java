package com.garviza.video.plugin.c314.setting.sd_manage.sdcard;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.device.service.BaseCmdResponse;

import rx.Subscriber;

/**
 * Result of a single plan write from RecordPlanPresenter.savePlan. Success needs no view call, as
 * the loaded plan is already bound; a failure ends its loading state.
 */
class FunctionControllerListener extends Subscriber<BaseCmdResponse> {
    final RecordPlanPresenter presenter;

    FunctionControllerListener(RecordPlanPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        Log.e(RecordPlanPresenter.TAG, "savePlan failed: " + e.getMessage());
        if (this.presenter.view != null) {
            this.presenter.view.hideLoading();
        }
    }

    @Override
    public void onNext(BaseCmdResponse response) {
    }
}
