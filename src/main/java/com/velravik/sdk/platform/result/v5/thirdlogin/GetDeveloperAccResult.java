package com.velravik.sdk.platform.result.v5.thirdlogin;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.v5.thirdlogin.GetDeveloperAccResponse;

public class GetDeveloperAccResult extends PlatformApiResult<GetDeveloperAccResponse> {

    public GetDeveloperAccResult(GetDeveloperAccResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(GetDeveloperAccResponse response) {
        // Callers read only the code and request id that PlatformApiResult keeps.
    }
}
