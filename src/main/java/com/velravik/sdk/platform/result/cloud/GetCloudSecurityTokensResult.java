/*
 * Wraps GetCloudSecurityTokensResponse and exposes its body, a list of CloudSecurityToken, through
 * getCloudSecurityTokens; the constructor runs createBy once to fill the field.
 */
package com.velravik.sdk.platform.result.cloud;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.entity.cloud.CloudSecurityToken;
import com.velravik.sdk.platform.response.cloud.GetCloudSecurityTokensResponse;

import java.util.List;

public class GetCloudSecurityTokensResult extends PlatformApiResult<GetCloudSecurityTokensResponse> {

    List<CloudSecurityToken> cloudSecurityTokens;

    public GetCloudSecurityTokensResult(GetCloudSecurityTokensResponse getCloudSecurityTokensResponse) {
        super(getCloudSecurityTokensResponse);
        createBy(getCloudSecurityTokensResponse);
    }

    public List<CloudSecurityToken> getCloudSecurityTokens() {
        return cloudSecurityTokens;
    }

    @Override
    public void createBy(GetCloudSecurityTokensResponse response) {
        // A null response leaves the list null; otherwise the body list itself is stored, so
        // changes to either are seen by both.
        if(response!= null){
            cloudSecurityTokens = response.body;
        }
    }
}
