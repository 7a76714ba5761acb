/*
 * Success callback for setLedStatus; it reports the status value that was sent, not one read from
 * the response, through the view's setInterval.
 */
package com.zendanor.video.settings.configure.presenter;

import com.velravik.sdk.device.service.response.SetLedStatusResponse;
import rx.functions.Action1;

class LedSetSubscriber implements Action1<SetLedStatusResponse> {
    final LedPresenter presenter;
    final int value;

    LedSetSubscriber(LedPresenter presenter, int value) {
        this.presenter = presenter;
        this.value = value;
    }

    @Override
    public void call(SetLedStatusResponse setLedStatusResponse) {
        // A null response leaves the view unchanged.
        if (setLedStatusResponse != null) {
            presenter.view.setInterval(value);
        }
    }
}
