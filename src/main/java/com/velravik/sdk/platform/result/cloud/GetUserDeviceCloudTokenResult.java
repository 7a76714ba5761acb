/*
 * Wraps a GetUserDeviceCloudTokenResponse and exposes the body's UserCloudToken list, the same
 * element type GetUserCloudTokenResult uses.
 */
package com.velravik.sdk.platform.result.cloud;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.entity.cloud.UserCloudToken;
import com.velravik.sdk.platform.response.cloud.GetUserDeviceCloudTokenResponse;
import java.util.List;

public class GetUserDeviceCloudTokenResult extends PlatformApiResult<GetUserDeviceCloudTokenResponse> {
    private List<UserCloudToken> userCloudTokenList;

    public GetUserDeviceCloudTokenResult(GetUserDeviceCloudTokenResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(GetUserDeviceCloudTokenResponse response) {
        // On a null response or body the method returns before assigning, so getUserCloudTokenList
        // yields null.
        if (response == null || response.body == null) {
            return;
        }
        // Assigns the body's list reference directly, with no copy.
        userCloudTokenList = response.body.userCloudTokenList;
    }

    public List<UserCloudToken> getUserCloudTokenList() {
        return userCloudTokenList;
    }
}
