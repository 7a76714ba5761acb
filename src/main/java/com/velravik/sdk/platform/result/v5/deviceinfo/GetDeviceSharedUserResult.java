/*
 * Builds a map from device id to the users that device is shared with, converting each
 * ShareUserInfo from the response into a SharedUserInfo. The constructor runs createBy at once, so
 * the map is ready for getDeviceSharedUserInfoMap. Every body produces a map entry, even when it
 * lists no shared users.
 */
package com.velravik.sdk.platform.result.v5.deviceinfo;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.entity.deviceinfo.SharedUserInfo;
import com.velravik.sdk.platform.response.v5.deviceinfo.GetDeviceSharedUserResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GetDeviceSharedUserResult extends PlatformApiResult<GetDeviceSharedUserResponse> {

    /**
     * Empty, not null, when the response body is null; a device id repeated across bodies keeps
     * only the last body's list.
     */
    Map<String, List<SharedUserInfo>> deviceSharedUserInfos;

    public GetDeviceSharedUserResult(GetDeviceSharedUserResponse response) {
        super(response);
        createBy(response);
    }

    public Map<String, List<SharedUserInfo>> getDeviceSharedUserInfoMap() {
        return deviceSharedUserInfos;
    }


    @Override
    public void createBy(GetDeviceSharedUserResponse response) {
        deviceSharedUserInfos = new HashMap<>();
        List<GetDeviceSharedUserResponse.Body> bodys = response.body;
        if (bodys != null) {

            for (GetDeviceSharedUserResponse.Body body : bodys) {
                String deviceId = body.device_id;
                List<SharedUserInfo> sharedUserInfoList = new ArrayList<>();
                List<GetDeviceSharedUserResponse.Body.ShareUserInfo> shared_users = body.shared_users;
                if (shared_users != null && shared_users.size() > 0) {
                    for (GetDeviceSharedUserResponse.Body.ShareUserInfo shareUser : shared_users) {
                        SharedUserInfo sharedUserInfo = new SharedUserInfo();
                        sharedUserInfo.setIsConfirm(shareUser.is_confirm);
                        sharedUserInfo.setPhotoPath(shareUser.photo_path);
                        sharedUserInfo.setShareTime(shareUser.share_time);
                        sharedUserInfo.setUserId(shareUser.user_id);
                        sharedUserInfo.setUserLikeName(shareUser.user_like_name);
                        // The response's user_name is stored as the user account.
                        sharedUserInfo.setUserAcc(shareUser.user_name);
                        sharedUserInfoList.add(sharedUserInfo);
                    }
                    deviceSharedUserInfos.put(deviceId, sharedUserInfoList);
                } else {

                    // A null or empty shared_users list still maps the device to an empty list, so
                    // callers can tell a known device with no shares from an absent id.
                    deviceSharedUserInfos.put(deviceId, sharedUserInfoList);
                }
            }
        }
    }
}
