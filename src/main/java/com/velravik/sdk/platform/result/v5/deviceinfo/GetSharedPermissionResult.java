/*
 * Applies per-device share permissions from the response to cached devices and keeps no data of
 * its own. For each body whose device is in DeviceCache, the permission string is parsed with
 * DevSharePermission. When the shared user id equals the current user's decrypted id, the list
 * becomes the permissions given to this user. Otherwise it is recorded as what the device shares
 * with that other user.
 */
package com.velravik.sdk.platform.result.v5.deviceinfo;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.cache.UserCache;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.platform.response.v5.deviceinfo.GetSharedPermissionResponse;
import com.velravik.sdk.sharepermission.DevSharePermission;

import java.util.List;

public class GetSharedPermissionResult extends PlatformApiResult<GetSharedPermissionResponse> {

    public GetSharedPermissionResult(GetSharedPermissionResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(GetSharedPermissionResponse response) {

        // A null response, a null body or an empty body list leaves every device unchanged.
        if (response != null) {
            List<GetSharedPermissionResponse.Body> bodys = response.body;
            if (bodys != null) {
                if (bodys.size() != 0) {
                    for (GetSharedPermissionResponse.Body body : bodys) {
                        String deviceId = body.device_id;
                        Device dev = DeviceCache.getInstance().getDevice(deviceId);
                        if (dev != null) {
                            // The comparison is exact string equality on shared_user_id, which
                            // must be non-null here.
                            if (body.shared_user_id.equals(UserCache.getCache().getUser().getUserDecryptId())) {
                                dev.setGivenPermissions(DevSharePermission.parseOneDevPermissionFromJsonStr(body.permission));
                            } else {
                                List<DevSharePermission> permissions = DevSharePermission.parseOneDevPermissionFromJsonStr(body.permission);
                                String sharedToUserId = body.shared_user_id;
                                dev.updateSharedToOtherPermission(sharedToUserId, permissions);
                            }
                        }
                    }
                }
            }

        }

    }


}
