/*
 * Success path of getSdCardStatus: shows the card's free and total size, then lets handleStatus
 * pick the view state from the status code.
 */
package com.garviza.video.plugin.c314.setting.sd_manage.sdcard;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.device.service.response.GetSdcStatusResponse;

import rx.functions.Action1;

class SdStatusSuccessAction implements Action1<GetSdcStatusResponse> {
    final SdCardPresenter presenter;

    SdStatusSuccessAction(SdCardPresenter owner) {
        this.presenter = owner;
    }

    @Override
    public void call(GetSdcStatusResponse getSdcStatusResponse) {
        // A null response with a live view is treated like a failed query and calls
        // showFormatting; with no view it only logs.
        if (getSdcStatusResponse == null || this.presenter.mView == null) {
            Log.e(SdCardPresenter.TAG, "getSdCardStatus GetSdcStatusResponse failed (response|mView == null)");
            if (this.presenter.mView != null) {
                this.presenter.mView.showFormatting();
                return;
            }
            return;
        }
        Log.d(SdCardPresenter.TAG, "getSdCardStatus GetSdcStatusResponse success (getStatus() == " + getSdcStatusResponse.toString() + ")");
        // Usage is shown before the state is set, whatever that state is.
        this.presenter.mView.showUsage(getSdcStatusResponse.getSdFree(), getSdcStatusResponse.getSdSize());
        this.presenter.handleStatus(getSdcStatusResponse.getStatus());
    }
}
