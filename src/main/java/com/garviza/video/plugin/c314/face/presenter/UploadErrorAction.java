/*
 * Maps an upload failure to a message for the presenter's view.
 */
package com.garviza.video.plugin.c314.face.presenter;

import com.velravik.sdk.throwable.PlatformApiError;

import rx.functions.Action1;

class UploadErrorAction implements Action1<Throwable> {
    final FaceUploadPresenter presenter;

    UploadErrorAction(FaceUploadPresenter faceUploadPresenter) {
        this.presenter = faceUploadPresenter;
    }

    public void call(Throwable th) {
        // A PlatformApiError supplies its own error description, and any other throwable passes an
        // empty string to showError.
        if (th instanceof PlatformApiError) {
            this.presenter.view.showError(((PlatformApiError) th).getErrorDescription());
        } else {
            this.presenter.view.showError("");
        }
    }
}
