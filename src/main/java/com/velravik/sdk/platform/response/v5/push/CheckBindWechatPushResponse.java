/*
 * Is tied to CheckBindWechatPushRequest through getRelateRequestClass; body is typed as an inner
 * Body that declares no fields, so it holds no typed values.
 */
package com.velravik.sdk.platform.response.v5.push;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.v5.push.CheckBindWechatPushRequest;

public class CheckBindWechatPushResponse extends BaseResponse {
    public Body body;

    public class Body {
    }

    @Override
    public Class<CheckBindWechatPushRequest> getRelateRequestClass() {
        return CheckBindWechatPushRequest.class;
    }
}
