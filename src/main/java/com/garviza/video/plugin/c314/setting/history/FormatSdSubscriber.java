/*
 * Subscriber for the result of the format command, which reaches the view through the presenter of
 * the FormatSdFunc holder. A response in onNext reports success to the view. An error is turned
 * into a message: text containing 3001 gets the time-out string, and any other error gets the
 * formatting-failure string. onCompleted does nothing.
 */
package com.garviza.video.plugin.c314.setting.history;

import com.garviza.video.plugin.R;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.utils.LogUtil;
import com.zendanor.video.base.context.BaseApplication;

import rx.Subscriber;

class FormatSdSubscriber extends Subscriber<BaseCmdResponse> {
    final FormatSdFunc holder;

    FormatSdSubscriber(FormatSdFunc holder) {
        this.holder = holder;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable error) {
        // Every view call, including the log line, is skipped when the presenter's view is null.
        // An error arriving then is dropped silently.
        if (this.holder.presenter.view != null) {
            this.holder.presenter.view.hideCloudLoading();
            // error code 3001 means the device timed out
            if (error.getMessage() != null && error.getMessage().contains("3001")) {
                this.holder.presenter.view.showRemoveCloudFailed(BaseApplication.instance.getString(R.string.net_time_out_failed));
            } else {
                this.holder.presenter.view.showRemoveCloudFailed(BaseApplication.instance.getString(R.string.formatted_fail));
            }

            LogUtil.d("formatSd", "format sd failed");
        }

    }

    @Override
    public void onNext(BaseCmdResponse response) {
        // Any response counts as success; its content is not inspected.
        if (this.holder.presenter.view != null) {
            this.holder.presenter.view.hideCloudLoading();
            this.holder.presenter.view.onRemoveSdSuccess();
            LogUtil.d("formatSd", "format sd success");
        }

    }
}
