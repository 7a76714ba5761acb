/*
 * Counts the connected users whose AV status has the bit of value 2 set, then passes that count
 * and the user id array to the listener if one is set.
 */
package com.zendanor.video.cloud.control;

import com.velravik.sdk.device.service.response.GetConnecitonInfoResponse;
import com.zendanor.video.callback.PermissionCallback;

import rx.functions.Action1;

class ConnectionInfoCallback implements Action1<GetConnecitonInfoResponse> {
    final VideoControlManager owner;
    final PermissionCallback listener;

    ConnectionInfoCallback(VideoControlManager owner, PermissionCallback callback) {
        this.owner = owner;
        this.listener = callback;
    }

    @Override
    public void call(GetConnecitonInfoResponse info) {
        int friendConnections = 0;
        for (int i = 0; i < info.getUser_ids_count(); i++) {
            // Masking with 2 leaves 0 or 2, so the test counts exactly the set bit; the status
            // array needs at least user_ids_count entries.
            int avStatus = info.getUser_avstatus()[i] & 2;
            if (avStatus >= 2) {
                friendConnections++;
            }
        }
        PermissionCallback callback = listener;
        if (callback != null) {
            callback.onPermissionsResult(friendConnections, info.getUser_ids());
        }
    }
}
