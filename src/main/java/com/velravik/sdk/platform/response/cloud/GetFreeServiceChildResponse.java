package com.velravik.sdk.platform.response.cloud;

import com.velravik.sdk.platform.base.BaseResponse;

public class GetFreeServiceChildResponse extends BaseResponse {
    public Body body;

    public class Body {
    }
}
