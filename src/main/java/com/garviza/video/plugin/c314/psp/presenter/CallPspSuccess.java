/*
 * Success handler for the point-call command that only writes a debug line with the point id
 * captured at construction, changing no presenter or view state.
 */
package com.garviza.video.plugin.c314.psp.presenter;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.device.service.BaseCmdResponse;

class CallPspSuccess implements rx.functions.Action1<BaseCmdResponse> {
    final int pspId;
    final PspPresenter presenter;

    CallPspSuccess(PspPresenter presenter, int pspId) {
        this.presenter = presenter;
        this.pspId = pspId;
    }

    @Override
    public void call(BaseCmdResponse result) {
        Log.d("PspPresenter", "callPsp, success, id=" + pspId);
    }
}
