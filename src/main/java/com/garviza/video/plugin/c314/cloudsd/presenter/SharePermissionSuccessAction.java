/*
 * Success callback that reports true only when the cached device's given permissions hold both
 * value 10004 and value 10006 with status 1. The response itself is only logged; the decision
 * comes from DeviceCache.
 */
package com.garviza.video.plugin.c314.cloudsd.presenter;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.result.v5.deviceinfo.GetSharedPermissionResult;
import com.velravik.sdk.sharepermission.DevSharePermission;

import java.util.List;

class SharePermissionSuccessAction implements rx.functions.Action1<GetSharedPermissionResult> {
    final SharePermissionPresenter presenter;
    final String deviceId;

    SharePermissionSuccessAction(SharePermissionPresenter presenter, String deviceId) {
        this.presenter = presenter;
        this.deviceId = deviceId;
    }

    @Override
    public void call(GetSharedPermissionResult getGetSharedPermissionResult) {
        Log.d("PluginSharePresenter", "getPlugSharePermission result=" + getGetSharedPermissionResult);
        boolean hasOpenAlarmPms = false;
        boolean hasOpenMessagePms = false;
        // getDevice's result is used without a null check, so deviceId must be in the cache. A
        // null permission list yields false.
        List<DevSharePermission> getPermissionList = DeviceCache.getInstance().getDevice(deviceId).getGivenPermissions();
        if (getPermissionList != null) {
            for (DevSharePermission devSharePermission : getPermissionList) {
                // Either value with any other status leaves its flag false. Repeated entries do no
                // harm, because the flags only ever change from false to true.
                if (devSharePermission.getPermissionValue() == 10004 && devSharePermission.getStatus() == 1) {
                    hasOpenAlarmPms = true;
                }
                if (devSharePermission.getPermissionValue() == 10006 && devSharePermission.getStatus() == 1) {
                    hasOpenMessagePms = true;
                }
            }
        }

        // For example, 10004 with status 1 alone gives false, while both values with status 1 give
        // true.
        if (hasOpenMessagePms && hasOpenAlarmPms) {
            presenter.view.onSharePermissionLoaded(true);
        } else {
            presenter.view.onSharePermissionLoaded(false);
        }
    }

}
