package com.garviza.video.plugin.c314.setting.history;

import com.garviza.video.plugin.R;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.utils.LogUtil;
import com.zendanor.video.base.context.BaseApplication;

import rx.Subscriber;

/**
 * Format command on newer devices. The outcome comes from the status polling that FormatSdFunc
 * starts, so an accepted command is only logged; a refused one stops the polling and reports the
 * failure.
 */
class NewVersionFormatAction extends Subscriber<BaseCmdResponse> {
    final FormatSdFunc holder;

    NewVersionFormatAction(FormatSdFunc holder) {
        this.holder = holder;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable error) {
        LogUtil.d("formatSd", "new version format command failed");
        this.holder.presenter.cancelFormatSd();
        if (this.holder.presenter.view != null) {
            this.holder.presenter.view.hideCloudLoading();
            this.holder.presenter.view.showRemoveCloudFailed(BaseApplication.instance.getString(R.string.formatted_fail));
        }
    }

    @Override
    public void onNext(BaseCmdResponse response) {
        LogUtil.d("formatSd", "new version format command accepted, code=" + response.getCode());
    }
}
