/*
 * Handles each polled SD-card status on the main thread. Status 3 only forwards the format
 * progress and leaves polling running. Every other value calls presenter.cancel() to stop the
 * interval, and statuses 1, 2 and 4 also hide loading and show an outcome.
 */
package com.zendanor.video.settings.configure.init.maintenance;

import com.garviza.video.plugin.R;
import com.velravik.sdk.device.service.response.GetSdcStatusResponse;
import com.velravik.sdk.utils.LogUtil;
import com.zendanor.video.base.context.BaseApplication;

import rx.functions.Action1;

/**
 * 注释: 格式化SD卡1
 */
class SdStatusAction implements Action1<GetSdcStatusResponse> {

    final DeviceMaintenancePresenter presenter;

    SdStatusAction(DeviceMaintenancePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(GetSdcStatusResponse getSdcStatusResponse) {
        // For example, the statuses 3, 3, 2 produce two progress updates, then the success
        // message, and polling stops.
        switch (getSdcStatusResponse.getStatus()) {
            case 1:
                LogUtil.d("formatSd", "无SD卡");
                // Cancelling stops the interval, so no further status requests follow and the
                // message is not repeated.
                presenter.cancel();
                if (presenter.view != null) {
                    presenter.view.dismissLoading();
                    presenter.view.showError(BaseApplication.context.getString(R.string.no_sd_card));
                }
                break;
            case 2:
                LogUtil.d("formatSd", "正常");
                presenter.cancel();
                if (presenter.view != null) {
                    presenter.view.dismissLoading();
                    presenter.view.showFormatSuccess();
                }
                break;

            case 3:
                LogUtil.d("formatSd", "正在格式化");
                if (presenter.view != null) {
                    // No cancel here, so the next tick requests the status again.
                    presenter.view.onProgress(getSdcStatusResponse.getFormatProgress());
                }
                break;

            case 4:
                LogUtil.d("formatSd", "损坏");
                presenter.cancel();
                if (presenter.view != null) {
                    presenter.view.dismissLoading();
                    presenter.view.showError(BaseApplication.context.getString(R.string.formatted_fail));
                }
                break;

            // An unknown status stops polling silently and leaves the loading indicator as it is.
            default:
                presenter.cancel();
                break;
        }
    }
}
