package com.velravik.sdk.platform.request.romupdate;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class RomUpdateRequestV4 extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
    }
}
