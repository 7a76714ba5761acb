/*
 * Error callback for the face list request; it reduces the throwable to a single string for the
 * view's onFaceListError.
 */
package com.garviza.video.plugin.c314.cloudsd.presenter;

import com.velravik.sdk.throwable.PlatformApiError;

class FaceListErrorAction implements rx.functions.Action1<Throwable> {
    final FaceListPresenter presenter;
    FaceListErrorAction(FaceListPresenter presenter){
        this.presenter = presenter;
    }
    @Override
    public void call(Throwable throwable) {
        // PlatformApiError passes its description to the view. Other failures pass their message.
        if (throwable instanceof PlatformApiError) {
            presenter.view.onFaceListError(((PlatformApiError) throwable).getErrorDescription());
        } else {
            // getMessage returns null for a throwable created without a message, so the view can
            // receive null here.
            presenter.view.onFaceListError(throwable.getMessage());
        }
    }
}
