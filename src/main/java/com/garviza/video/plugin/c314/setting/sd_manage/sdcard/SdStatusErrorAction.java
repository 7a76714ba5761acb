/*
 * Error path of getSdCardStatus. Device error codes for a missing or failed card are routed to
 * handleStatus, and every other failure calls showFormatting on the view.
 */
package com.garviza.video.plugin.c314.setting.sd_manage.sdcard;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.utils.LogUtil;

import rx.functions.Action1;

class SdStatusErrorAction implements Action1<Throwable> {
    final SdCardPresenter presenter;

    SdStatusErrorAction(SdCardPresenter owner) {
        this.presenter = owner;
    }

    @Override
    public void call(Throwable throwable) {
        Log.e(SdCardPresenter.TAG, "getSdCardStatus GetSdcStatusResponse failed (Throwable response)");
        if (this.presenter.mView == null) return;
        // A BaseCmdResponse can arrive as the error, carrying a command code; 8750 ends up as
        // NO_SDCARD, and 8751 or 8752 as FAILED.
        if (throwable instanceof BaseCmdResponse) {
            BaseCmdResponse cmdRsp = (BaseCmdResponse) throwable;
            if (cmdRsp.getCode() == 8750 || cmdRsp.getCode() == 8751 || cmdRsp.getCode() == 8752) {
                Log.save(SdCardPresenter.TAG, "getSdState, command error, card failed");
                this.presenter.handleStatus(cmdRsp.getCode());
                return;
            }
        }
        Log.save(SdCardPresenter.TAG, "getSdState, command error, throwable=" + LogUtil.codeOf(throwable));
        this.presenter.mView.showFormatting();
    }
}
