/*
 * Answers RomUpdateRequestV4, which getRelateRequestClass reports, and holds a body whose Body
 * class has no declared fields.
 */
package com.velravik.sdk.platform.response.romupdate;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.romupdate.RomUpdateRequestV4;

public class RomUpdateResponseV4 extends BaseResponse {
    public Body body;

    public class Body {
    }

    @Override
    public Class<RomUpdateRequestV4> getRelateRequestClass() {
        return RomUpdateRequestV4.class;
    }
}
