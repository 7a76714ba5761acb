/*
 * Success callback for device commands that discards each BaseCmdResponse it receives, leaving the
 * presenter untouched.
 */
package com.zendanor.video.cloud.control;

import com.velravik.sdk.device.service.BaseCmdResponse;

import rx.functions.Action1;

class NoOpResponseAction implements Action1<BaseCmdResponse> {

    final VideoControlManager presenter;

    NoOpResponseAction(VideoControlManager presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(BaseCmdResponse response) {
    }
}
