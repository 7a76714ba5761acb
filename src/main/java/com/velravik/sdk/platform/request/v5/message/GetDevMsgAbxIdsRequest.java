/*
 * Builds an HQfrsGetDevMsgIdxAbs request whose body holds only a fixed version string.
 */
package com.velravik.sdk.platform.request.v5.message;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class GetDevMsgAbxIdsRequest extends V5BaseRequest {
    public Body body = new Body();

    public GetDevMsgAbxIdsRequest() {
        super("HQfrsGetDevMsgIdxAbs");
        // The version is the same literal every time and is not a constructor parameter.
        body.version = "100096";
    }

    @Override
    public boolean verifyParameters() {
        return super.verifyParameters();
    }

    public class Body {
        String version;
    }
}
