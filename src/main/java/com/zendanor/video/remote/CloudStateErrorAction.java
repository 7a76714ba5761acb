/*
 * Error subscriber for the cloud-state fetch; it writes one fixed log line and does not log the
 * throwable or touch the service.
 */
package com.zendanor.video.remote;

import com.velravik.sdk.utils.LogUtil;

import rx.functions.Action1;

class CloudStateErrorAction implements Action1<Throwable> {
    private static final String TAG = "plugin-push";

    private final RemoteControlService service;

    CloudStateErrorAction(RemoteControlService service) {
        this.service = service;
    }

    @Override
    public void call(Throwable t) {
        LogUtil.e(TAG,
                "erro getCloudStateResult :");
    }
}
