/*
 * Builds a request under the name HQfrsGetDevMsgIdxAbs with no body, and uses the base class
 * parameter check unchanged.
 */
package com.velravik.sdk.platform.request.v5.message;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class GetFaceNamesRequest extends V5BaseRequest {


    public GetFaceNamesRequest() {
        super("HQfrsGetDevMsgIdxAbs");
    }

    @Override
    public boolean verifyParameters() {
        return super.verifyParameters();
    }

}
