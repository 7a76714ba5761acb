package com.velravik.sdk.platform.response.v5.deviceinfo;

import com.velravik.sdk.platform.base.BaseResponse;

public class GetDeviceOnlineInfoResponse extends BaseResponse {
    public Body body;

    public class Body {
    }
}
