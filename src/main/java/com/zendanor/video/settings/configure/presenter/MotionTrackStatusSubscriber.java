/*
 * Success callback for loadMotionTrackStatus: passes the response's MotionTrackStatus to the
 * view's onTrackStatus.
 */
package com.zendanor.video.settings.configure.presenter;

import com.velravik.sdk.device.service.response.GetMotionTrackStatusResponse;
import rx.functions.Action1;

class MotionTrackStatusSubscriber implements Action1<GetMotionTrackStatusResponse> {
    final MotionTrackPresenter presenter;

    MotionTrackStatusSubscriber(MotionTrackPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(GetMotionTrackStatusResponse getMotionTrackStatusResponse) {
        // A null response is dropped, which leaves the view with neither a status nor an error
        // callback.
        if (getMotionTrackStatusResponse != null) {
            presenter.view.onTrackStatus(getMotionTrackStatusResponse.getMotionTrackStatus());
        }
    }
}
