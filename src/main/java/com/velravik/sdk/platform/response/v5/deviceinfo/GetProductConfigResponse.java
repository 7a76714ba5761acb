package com.velravik.sdk.platform.response.v5.deviceinfo;

import com.velravik.sdk.platform.base.BaseResponse;

public class GetProductConfigResponse extends BaseResponse {
    public Body body;

    public class Body {
    }
}
