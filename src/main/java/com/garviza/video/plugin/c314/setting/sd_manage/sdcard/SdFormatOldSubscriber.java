/*
 * Handles the result of the format command sent on the older-firmware path of SdFormatStarter. No
 * status polling follows on that path, so this subscriber alone ends the progress UI on success or
 * shows an error.
 */
package com.garviza.video.plugin.c314.setting.sd_manage.sdcard;

import com.garviza.foundation.logger.Log;
import com.garviza.video.plugin.R;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.zendanor.video.base.context.BaseApplication;

import rx.Subscriber;

class SdFormatOldSubscriber extends Subscriber<BaseCmdResponse> {
    final SdFormatStarter starter;

    SdFormatOldSubscriber(SdFormatStarter starter) {
        this.starter = starter;
    }

    @Override
    public void onError(Throwable e) {
        if (this.starter.presenter.mView != null) {
            // An error message containing "3001" gets the net_time_out_failed text; any other
            // error, including one with no message, gets the format-failed text.
            if (e.getMessage() != null && e.getMessage().contains("3001")) {
                Log.e(SdCardPresenter.TAG, "formatSdCard failed getBaseInfoResponse onError (3001)");
                this.starter.presenter.mView.showErrorMessage(BaseApplication.context.getString(R.string.net_time_out_failed));
                return;
            }
            Log.e(SdCardPresenter.TAG, "formatSdCard failed getBaseInfoResponse onError");
            this.starter.presenter.mView.showErrorMessage(BaseApplication.context.getString(R.string.formatted_fail));
        }
    }

    @Override
    public void onNext(BaseCmdResponse sdFormatResponse) {
        if (this.starter.presenter.mView != null) {
            this.starter.presenter.mView.hideProgress();
            Log.d("formatSd", "format sd success");
        }
    }

    @Override
    public void onCompleted() {
    }
}
