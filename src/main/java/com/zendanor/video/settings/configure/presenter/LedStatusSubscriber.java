/*
 * Success callback for loadLedStatus: passes the device's reported status to the view's setLevel,
 * and skips the call when the response is null.
 */
package com.zendanor.video.settings.configure.presenter;

import com.velravik.sdk.device.service.response.GetLedStatusResponse;
import rx.functions.Action1;

class LedStatusSubscriber implements Action1<GetLedStatusResponse> {
    final LedPresenter presenter;

    LedStatusSubscriber(LedPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(GetLedStatusResponse getLedStatusResponse) {
        if (getLedStatusResponse != null) {
            presenter.view.setLevel(getLedStatusResponse.getStatus());
        }
    }
}
