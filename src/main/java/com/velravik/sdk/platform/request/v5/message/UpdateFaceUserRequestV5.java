/*
 * Builds an UpdateFaceUser request under a service id, with a list of head image strings and a
 * people id in its body; the list reference is stored as given, not copied.
 */
package com.velravik.sdk.platform.request.v5.message;

import com.velravik.sdk.platform.base.V5BaseRequest;
import java.util.List;

public class UpdateFaceUserRequestV5 extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public List<String> head_imgs;
        public String people_id;
    }

    public UpdateFaceUserRequestV5(int service_id, List<String> head_imgs, String people_id) {
        super("UpdateFaceUser", service_id);
        body.head_imgs = head_imgs;
        body.people_id = people_id;
    }
}
