/*
 * Wraps a GetUserCloudTokenResponse and exposes the body's list of UserCloudToken entries, which
 * createBy extracts during construction.
 */
package com.velravik.sdk.platform.result.cloud;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.entity.cloud.UserCloudToken;
import com.velravik.sdk.platform.response.cloud.GetUserCloudTokenResponse;
import java.util.List;

public class GetUserCloudTokenResult extends PlatformApiResult<GetUserCloudTokenResponse> {
    private List<UserCloudToken> userCloudTokenList;

    public GetUserCloudTokenResult(GetUserCloudTokenResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(GetUserCloudTokenResponse response) {
        // A null response or body leaves userCloudTokenList null, and the getter returns it
        // unchanged.
        if (response == null || response.body == null) {
            return;
        }
        // Shares the list object with the response body.
        userCloudTokenList = response.body.userCloudTokenList;
    }

    public List<UserCloudToken> getUserCloudTokenList() {
        return userCloudTokenList;
    }
}
