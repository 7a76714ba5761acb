/*
 * Builds a UserSetLike request for a device, mapping the CollectionType to an int type.
 */
package com.velravik.sdk.platform.request.device;

import com.velravik.sdk.platform.base.V5BaseRequest;
import com.velravik.sdk.platform.constant.device.CollectionType;

public class UserSetLikeRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public String device_id;
        public int type;
    }

    public UserSetLikeRequest(int user_id, String device_id, CollectionType type) {
        super("UserSetLike", user_id);
        body.device_id = device_id;
        // A null CollectionType yields 0; otherwise getValue() provides the code.
        body.type = type == null ? 0 : type.getValue();
    }
}
