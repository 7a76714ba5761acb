package com.velravik.sdk.platform.result.v5.push;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.v5.push.GetPushWechatQrCodeResponse;

public class GetPushWechatQrCodeResult extends PlatformApiResult<GetPushWechatQrCodeResponse> {

    public GetPushWechatQrCodeResult(GetPushWechatQrCodeResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(GetPushWechatQrCodeResponse response) {
        // Callers read only the code and request id that PlatformApiResult keeps.
    }
}
