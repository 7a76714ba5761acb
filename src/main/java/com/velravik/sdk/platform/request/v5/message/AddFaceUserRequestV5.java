/*
 * Builds an AddFaceUser request for one person. It holds people_id, people_name and a head_img
 * string stored as given, with service_id passed to V5BaseRequest.
 */
package com.velravik.sdk.platform.request.v5.message;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class AddFaceUserRequestV5 extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public String head_img;
        public String people_id;
        public String people_name;
    }

    public AddFaceUserRequestV5(int service_id, String people_id, String people_name, String head_img) {
        super("AddFaceUser", service_id);
        body.people_id = people_id;
        body.people_name = people_name;
        body.head_img = head_img;
    }
}
