/*
 * Reply type with an empty Body; it inherits getRelateRequestClass from BaseResponse unchanged.
 */
package com.velravik.sdk.platform.response.v5.thirdlogin;

import com.velravik.sdk.platform.base.BaseResponse;

public class VerifyUserPassResponse extends BaseResponse {
    public Body body;

    public class Body {
    }
}
