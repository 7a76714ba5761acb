/*
 * Handles a device base-info response. An API version string at or after a fixed version marks the
 * owner's base info as loaded and starts owner polling with the stored listener and device; an
 * older one clears the flag.
 */
package com.zendanor.video.cloud.control;

import com.velravik.sdk.device.service.response.GetBaseInfoResponse;
import com.velravik.sdk.platform.entity.device.Device;
import com.zendanor.video.callback.PermissionCallback;

import rx.functions.Action1;

class BaseInfoCallback implements Action1<GetBaseInfoResponse> {
    final VideoControlManager owner;
    final PermissionCallback listener;
    final Device device;

    BaseInfoCallback(VideoControlManager owner, PermissionCallback callback,
            Device device) {
        this.owner = owner;
        this.listener = callback;
        this.device = device;
    }

    @Override
    public void call(GetBaseInfoResponse info) {
        // This is a plain string comparison, so versions are ordered character by character, not
        // by number.
        int r = info.getApi_ver().compareTo("1.0.171101");
        if (r >= 0) {
            owner.baseInfoLoaded = true;
            owner.startPolling(listener, device);
        } else {
            owner.baseInfoLoaded = false;
        }
    }
}
