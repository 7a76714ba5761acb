/*
 * Success callback for saving the push duration; it shows the duration it was built with as the
 * selected minute, not a value taken from the response.
 */
package com.garviza.video.plugin.c314.setting.safeguard.presenter;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.platform.result.v5.push.SetPushDurationResult;

class SetPushDurationSuccess implements rx.functions.Action1<SetPushDurationResult> {

    final PushDurationPresenter presenter;
    /**
     * The duration that was sent, captured when the request was made so the view can be updated
     * from it on success.
     */
    final int duration;

    SetPushDurationSuccess(PushDurationPresenter presenter, int duration) {
        this.presenter = presenter;
        this.duration = duration;
    }

    @Override
    public void call(SetPushDurationResult setPushDurationResult) {
        Log.i("PUSH", " pushDuration " + duration);
        presenter.view.setSelectedMinute(duration);
    }
}
