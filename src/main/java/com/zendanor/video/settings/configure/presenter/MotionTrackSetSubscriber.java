/*
 * Success callback for setMotionTrackStatus: calls the view's onTrackStarted whatever the response
 * holds, because the response is not read.
 */
package com.zendanor.video.settings.configure.presenter;

import com.velravik.sdk.device.service.BaseCmdResponse;
import rx.functions.Action1;

class MotionTrackSetSubscriber implements Action1<BaseCmdResponse> {
    final MotionTrackPresenter presenter;

    MotionTrackSetSubscriber(MotionTrackPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(BaseCmdResponse baseCmdResponse) {
        presenter.view.onTrackStarted();
    }
}
