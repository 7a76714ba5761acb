/*
 * Is tied to SetSysMsgReadRequestV5 through getRelateRequestClass; body holds an inner Body that
 * declares no fields, so it carries no typed values.
 */
package com.velravik.sdk.platform.response.v5.message;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.v5.message.SetSysMsgReadRequestV5;

public class SetSysMsgReadResponseV5 extends BaseResponse {
    public Body body;

    public class Body {
    }

    @Override
    public Class<SetSysMsgReadRequestV5> getRelateRequestClass() {
        return SetSysMsgReadRequestV5.class;
    }
}
