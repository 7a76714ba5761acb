/*
 * Passes the first image of a point image response to the view, keyed by the point id captured at
 * construction.
 */
package com.garviza.video.plugin.c314.psp.presenter;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.device.service.response.GetPspImageResponse;

class ObtainPspImageSuccess implements rx.functions.Action1<GetPspImageResponse> {
    final int pspId;
    final PspPresenter presenter;

    ObtainPspImageSuccess(PspPresenter presenter, int pspId) {
        this.presenter = presenter;
        this.pspId = pspId;
    }

    @Override
    public void call(GetPspImageResponse result) {
        Log.d("PspPresenter", "obtainPspImage, success, id=" + pspId);
        // Only element 0 is used, so the response must hold at least one image or this line
        // throws.
        presenter.view.showPspImage(pspId, result.getImage()[0]);
    }
}
