/*
 * Builds an HQfrsListFaceUsers request whose body holds only a fixed version string.
 */
package com.velravik.sdk.platform.request.v5.message;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class GetUserFaceListRequestV5 extends V5BaseRequest {
    public Body body = new Body();

    public GetUserFaceListRequestV5(int userMode) {
        super("HQfrsListFaceUsers",userMode);
        body.version = "100096";
    }

    /**
     * Always returns true; the body holds nothing but the fixed version.
     */
    @Override
    public boolean verifyParameters() {
        return true;
    }

    public class Body {
        String version;
    }
}
