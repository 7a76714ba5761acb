/*
 * Success handler for onPageChanged's setFreeService request. Its body is empty, so the result is
 * discarded.
 */
package com.zendanor.video.playback.sdrecord;

import com.velravik.sdk.platform.result.cloud.SetFreeServiceResult;

class SetFreeServiceCallback implements rx.functions.Action1<SetFreeServiceResult> {
    final CloudAndSdPresenter presenter;

    SetFreeServiceCallback(CloudAndSdPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(SetFreeServiceResult result) {
    }
}
