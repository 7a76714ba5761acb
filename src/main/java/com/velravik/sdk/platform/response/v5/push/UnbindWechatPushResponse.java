/*
 * Holds a body of an inner Body class that declares no fields.
 */
package com.velravik.sdk.platform.response.v5.push;

import com.velravik.sdk.platform.base.BaseResponse;

public class UnbindWechatPushResponse extends BaseResponse {
    public Body body;

    public class Body {
    }
}
