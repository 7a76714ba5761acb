/*
 * Builds a GetDevMsgByMsgId request for one device ID and an array of message IDs.
 */
package com.velravik.sdk.platform.request.v5.message;

import com.velravik.sdk.platform.base.V5BaseRequest;

/**
 * @hide
 */
public class GetDevMsgByMsgIdRequest extends V5BaseRequest {
    private Body body = new Body();

    public GetDevMsgByMsgIdRequest(int userMode, String device_id, String[] msg_ids) {
        super("GetDevMsgByMsgId", userMode);

        // Replaces the body the field initializer already created; that first Body object is
        // discarded unused.
        this.body=new Body();
        this.body.device_id = device_id;
        // The array is stored by reference, so changes the caller makes after construction show in
        // the body.
        this.body.msg_ids = msg_ids;
    }

    @Override
    public boolean verifyParameters() {
        return true;
    }

    public class Body  {
        public String device_id;
        public String[] msg_ids;
    }
}
