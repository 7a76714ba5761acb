package com.velravik.sdk.platform.result.v5.userinfo;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.v5.userinfo.GetUserNameByQrCodeResponse;

public class GetUserNameByQrCodeResult extends PlatformApiResult<GetUserNameByQrCodeResponse> {

    public GetUserNameByQrCodeResult(GetUserNameByQrCodeResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(GetUserNameByQrCodeResponse response) {
        // Callers read only the code and request id that PlatformApiResult keeps.
    }
}
