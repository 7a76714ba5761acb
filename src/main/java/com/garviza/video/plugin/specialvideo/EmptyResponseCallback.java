/*
 * Success handler for a device command stream that ignores the BaseCmdResponse it receives; the
 * stored activity is never read.
 */
package com.garviza.video.plugin.specialvideo;

import com.velravik.sdk.device.service.BaseCmdResponse;

import rx.functions.Action1;

class EmptyResponseCallback implements Action1<BaseCmdResponse> {

    final SpecialVideoActivity activity;

    EmptyResponseCallback(SpecialVideoActivity specialvideoactivity) {
        activity = specialvideoactivity;
    }

    @Override
    public void call(BaseCmdResponse baseCmdResponse) {

    }
}
