/*
 * Forwards the flip type from a flip query response to the presenter's record listener; when no
 * listener is set the response is dropped.
 */
package com.zendanor.video.cloud.control;

import com.velravik.sdk.device.service.response.GetFlipResponse;

import rx.functions.Action1;

class FlipTypeResponseAction implements Action1<GetFlipResponse> {

    final VideoControlManager presenter;

    FlipTypeResponseAction(VideoControlManager presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(GetFlipResponse response) {
        if (presenter.recordListener != null) {
            presenter.recordListener.onFlipChanged(response.getFlip_type());
        }
    }
}
