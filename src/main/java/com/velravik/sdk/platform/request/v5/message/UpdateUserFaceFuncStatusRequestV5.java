/*
 * Builds an HQfrsUpdateFaceRStatus request that switches AI features for one device to the given
 * status.
 */
package com.velravik.sdk.platform.request.v5.message;

import com.velravik.sdk.platform.base.V5BaseRequest;
import com.velravik.sdk.platform.constant.message.FaceFuncStatus;

/**
 * <p>
 * Open and close AI features
 *
 */
public class UpdateUserFaceFuncStatusRequestV5 extends V5BaseRequest {
    public Body body = new Body();

    public UpdateUserFaceFuncStatusRequestV5(int userMode, String deviceId, FaceFuncStatus status) {
        super("HQfrsUpdateFaceRStatus",userMode);
        body.device_id = deviceId;
        // Only the status's int value is stored, so a null status throws NullPointerException
        // here.
        body.facer_status = status.getValue();
    }

    /**
     * Returns true whatever the device ID or status value.
     */
    @Override
    public boolean verifyParameters() {
        return true;
    }

    public class Body {
        String device_id;
        int facer_status;

    }
}
