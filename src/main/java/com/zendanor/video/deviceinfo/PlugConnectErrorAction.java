/*
 * Error callback for the connect request. A PlatformApiError has its description shown through the
 * presenter's view, while any other throwable is dropped with no feedback.
 */
package com.zendanor.video.deviceinfo;

import com.velravik.sdk.throwable.PlatformApiError;

import rx.functions.Action1;

class PlugConnectErrorAction implements Action1<Throwable> {
    final PlugConnectPresenterImpl presenter;

    PlugConnectErrorAction(PlugConnectPresenterImpl presenter) { this.presenter = presenter; }

    @Override
    public void call(Throwable throwable) {

        if (throwable instanceof PlatformApiError) {
            PlatformApiError platformApiError = (PlatformApiError) throwable;
            presenter.view.showMessage(platformApiError.getErrorDescription());
        }


    }
}
