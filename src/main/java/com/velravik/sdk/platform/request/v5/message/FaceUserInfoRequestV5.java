/*
 * Builds a FaceUserInfo request for a list of people_ids, kept by reference, with service_id
 * passed to V5BaseRequest.
 */
package com.velravik.sdk.platform.request.v5.message;

import com.velravik.sdk.platform.base.V5BaseRequest;
import java.util.List;

public class FaceUserInfoRequestV5 extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public List<String> people_ids;
    }

    public FaceUserInfoRequestV5(int service_id, List<String> people_ids) {
        super("FaceUserInfo", service_id);
        body.people_ids = people_ids;
    }
}
