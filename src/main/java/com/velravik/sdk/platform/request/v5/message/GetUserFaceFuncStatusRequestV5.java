/*
 * Builds an HQfrsGetFaceRStatus request that asks for the AI feature status of a list of device
 * IDs.
 */
package com.velravik.sdk.platform.request.v5.message;

import com.velravik.sdk.platform.base.V5BaseRequest;

import java.util.List;

/**
 * <p>
 * Get the status of AI features
 *
 */
public class GetUserFaceFuncStatusRequestV5 extends V5BaseRequest {
    public Body body = new Body();

    public GetUserFaceFuncStatusRequestV5(int userMode, List<String> deviceIds) {
        super("HQfrsGetFaceRStatus",userMode);
        body.device_ids = deviceIds;
    }

    /**
     * Returns true for any list, including an empty or null one.
     */
    @Override
    public boolean verifyParameters() {
        return true;
    }

    public class Body {
        List<String> device_ids;
    }
}
