/*
 * Error callback for setMotionTrackStatus that sorts each failure into either onTrackStarted or
 * onTrackError.
 */
package com.zendanor.video.settings.configure.presenter;

import com.velravik.sdk.device.service.BaseCmdResponse;
import rx.functions.Action1;

class MotionTrackSetErrorHandler implements Action1<Throwable> {
    final MotionTrackPresenter presenter;

    MotionTrackSetErrorHandler(MotionTrackPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable throwable) {
        // Only failures delivered as a BaseCmdResponse carry a code. Code 20186 goes to
        // onTrackStarted, while any other code, or any other Throwable type, goes to onTrackError
        // with its toString text.
        if (throwable instanceof BaseCmdResponse) {
            // 20186 is handled as tracking already started
            if (((BaseCmdResponse) throwable).getCode() == 20186) {
                presenter.view.onTrackStarted();
            } else {
                presenter.view.onTrackError(throwable.toString());
            }
        } else {
            presenter.view.onTrackError(throwable.toString());
        }
    }

}
