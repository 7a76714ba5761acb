/*
 * Receives the free-service state result on the main thread and passes its state, expiry time and
 * trial days to showPlaybackTime. baseView must be non-null.
 */
package com.zendanor.video.playback.sdrecord;

import com.velravik.sdk.cloud.v5.GetFreeServiceStateResult;

class FreeServiceStateCallback implements rx.functions.Action1<GetFreeServiceStateResult> {
    final CloudAndSdPresenter presenter;

    FreeServiceStateCallback(CloudAndSdPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(GetFreeServiceStateResult result) {
        this.presenter.baseView.showPlaybackTime(result.getState(), result.getExpireTime(), result.getTrial_days());
    }
}
