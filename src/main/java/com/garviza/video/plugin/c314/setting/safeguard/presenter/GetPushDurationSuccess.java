/*
 * Success callback for reading the push duration; it takes the device durations list from the
 * result and applies the first entry's duration to the view as the selected hour.
 */
package com.garviza.video.plugin.c314.setting.safeguard.presenter;

import com.velravik.sdk.platform.result.v5.push.GetPushDurationResult;
import com.velravik.sdk.platform.result.v5.push.GetPushDurationResult.DevPushDuration;

import java.util.List;

class GetPushDurationSuccess implements rx.functions.Action1<GetPushDurationResult> {

    final PushDurationPresenter presenter;

    GetPushDurationSuccess(PushDurationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(GetPushDurationResult result) {
        List<DevPushDuration> durations =  result.getDevPushDurations();
        // Only index 0 is read, so the list must hold at least one entry: get(0) on an empty list
        // throws, and any later entries are ignored.
        DevPushDuration devPushDuration = durations.get(0);
        presenter.view.setSelectedHour(devPushDuration.getPushDuration());
    }
}
