/*
 * Handles each SD status reply of the format chain and decides whether the chain keeps running.
 * Status 3 is the only value that leaves the subscription alive, and it forwards the format
 * progress. Statuses 1 and 4 cancel and show the same format-failed text, 2 cancels and reports
 * success, and any other value cancels without touching the view.
 */
package com.garviza.video.plugin.c314.setting.history;

import com.garviza.video.plugin.R;
import com.velravik.sdk.device.service.response.GetSdcStatusResponse;
import com.velravik.sdk.utils.LogUtil;
import com.zendanor.video.base.context.BaseApplication;

import rx.functions.Action1;

class SdStatusAction implements Action1<GetSdcStatusResponse> {

    final HistoryPresenter presenter;

    SdStatusAction(HistoryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(GetSdcStatusResponse response) {
        int status = response.getStatus();
        switch (status) {
            case 1:
                //无sd卡
                LogUtil.d("formatSd", "无SD卡");
                // Cancelling first stops the interval ticks, so no later reply reaches this action
                // after the result is shown.
                presenter.cancelFormatSd();
                if (presenter.view != null) {
                    presenter.view.hideCloudLoading();
                    presenter.view.showRemoveCloudFailed(BaseApplication.context.getString(R.string.formatted_fail));
                }

                break;
            case 2:
                //正常
                LogUtil.d("formatSd", "正常");
                presenter.cancelFormatSd();
                if (presenter.view != null) {
                    presenter.view.hideCloudLoading();
                    presenter.view.onRemoveSdSuccess();
                }
                break;
            case 3:
                //正在格式化
                LogUtil.d("formatSd", "正在格式化");
                if (presenter.view != null) {
                    // Nothing is cancelled here: a reply of status 3 with progress 40 updates the
                    // view and the chain keeps running until a later reply carries another status.
                    presenter.view.onSdStatus(response.getFormatProgress());
                }
                break;
            case 4:
                //损坏
                LogUtil.d("formatSd", "损坏");
                presenter.cancelFormatSd();
                if (presenter.view != null) {
                    presenter.view.hideCloudLoading();
                    presenter.view.showRemoveCloudFailed(BaseApplication.context.getString(R.string.formatted_fail));
                }

                break;
            default: {
                // An unknown status stops the chain but leaves the view as it is, loading
                // indicator included.
                presenter.cancelFormatSd();
            }
            break;

        }
    }
}
