/*
 * Builds a DeleteFaceUser request holding a people_id and a list of image names kept by reference,
 * with service_id passed to V5BaseRequest.
 */
package com.velravik.sdk.platform.request.v5.message;

import com.velravik.sdk.platform.base.V5BaseRequest;
import java.util.List;

public class DeleteFaceUserRequestV5 extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public List<String> image_names;
        public String people_id;
    }

    public DeleteFaceUserRequestV5(int service_id, String people_id, List<String> image_names) {
        super("DeleteFaceUser", service_id);
        body.people_id = people_id;
        body.image_names = image_names;
    }
}
