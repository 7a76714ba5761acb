/*
 * Reacts to each status poll during a format. A normal or failed state ends polling through the
 * presenter's unsubscribe, while a format still in progress updates the view and lets polling
 * continue.
 */
package com.garviza.video.plugin.c314.setting.sd_manage.sdcard;

import com.garviza.foundation.logger.Log;
import com.garviza.video.plugin.R;
import com.velravik.sdk.device.service.response.GetSdcStatusResponse;
import com.zendanor.video.base.context.BaseApplication;

import rx.functions.Action1;

class SdFormatStatusAction implements Action1<GetSdcStatusResponse> {
    final SdCardPresenter presenter;

    SdFormatStatusAction(SdCardPresenter owner) {
        this.presenter = owner;
    }

    @Override
    public void call(GetSdcStatusResponse getSdcStatusResponse) {
        // Status 1 and 4 end polling and show the format-failed message, and 2 ends polling and
        // hides progress as success. These are the same codes handleStatus maps to NO_SDCARD,
        // FAILED and NORMAL.
        switch (getSdcStatusResponse.getStatus()) {
            case 1:
                Log.d(SdCardPresenter.TAG, "formatSdCard getSdcStatusResponse (status == 1 无SD)");
                this.presenter.unsubscribe();
                if (this.presenter.mView != null) {
                    this.presenter.mView.showErrorMessage(BaseApplication.context.getString(R.string.formatted_fail));
                    return;
                }
                return;
            case 2:
                Log.d(SdCardPresenter.TAG, "formatSdCard getSdcStatusResponse (status == 2 正常)");
                this.presenter.unsubscribe();
                if (this.presenter.mView != null) {
                    this.presenter.mView.hideProgress();
                    return;
                }
                return;
            case 3:
                Log.d(SdCardPresenter.TAG, "formatSdCard getSdcStatusResponse (status == 3 正在格式化)");
                // Status 3 is the only case that keeps polling; on each tick the progress value
                // from the response is passed to showChannel.
                if (this.presenter.mView != null) {
                    this.presenter.mView.showChannel(getSdcStatusResponse.getFormatProgress());
                    return;
                }
                return;
            case 4:
                Log.d(SdCardPresenter.TAG, "formatSdCard getSdcStatusResponse (status == 4 卡损坏)");
                this.presenter.unsubscribe();
                if (this.presenter.mView != null) {
                    this.presenter.mView.showErrorMessage(BaseApplication.context.getString(R.string.formatted_fail));
                    return;
                }
                return;
            default:
                // Any other status stops polling without telling the view, so the progress UI
                // stays as it was.
                this.presenter.unsubscribe();
                return;
        }
    }
}
