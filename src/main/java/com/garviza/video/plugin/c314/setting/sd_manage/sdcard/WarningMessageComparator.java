package com.garviza.video.plugin.c314.setting.sd_manage.sdcard;

import com.garviza.foundation.logger.Log;
import com.garviza.video.plugin.R;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.zendanor.video.base.context.BaseApplication;

import rx.Subscriber;

/**
 * Format command on newer firmware. Progress and the outcome come from the status polling, so an
 * accepted command is only logged; a refused one stops the polling and shows the failure text.
 */
class WarningMessageComparator extends Subscriber<BaseCmdResponse> {
    final SdFormatStarter starter;

    WarningMessageComparator(SdFormatStarter starter) {
        this.starter = starter;
    }

    @Override
    public void onError(Throwable e) {
        Log.e(SdCardPresenter.TAG, "formatSdCard new version command failed");
        this.starter.presenter.unsubscribe();
        if (this.starter.presenter.mView != null) {
            if (e.getMessage() != null && e.getMessage().contains("3001")) {
                this.starter.presenter.mView.showErrorMessage(BaseApplication.context.getString(R.string.net_time_out_failed));
                return;
            }
            this.starter.presenter.mView.showErrorMessage(BaseApplication.context.getString(R.string.formatted_fail));
        }
    }

    @Override
    public void onNext(BaseCmdResponse sdFormatResponse) {
        Log.d(SdCardPresenter.TAG, "formatSdCard new version command accepted, code=" + sdFormatResponse.getCode());
    }

    @Override
    public void onCompleted() {
    }
}
