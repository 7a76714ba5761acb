/*
 * Builds an UpdateFaceRequestStatusV5 request for one people_id and an int face_func_status,
 * passing server_id as the int argument of V5BaseRequest.
 */
package com.velravik.sdk.platform.request.v5.message;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class UpdateFaceRequestStatusV5 extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public int face_func_status;
        public String people_id;
    }

    public UpdateFaceRequestStatusV5(int server_id, String people_id, int face_func_status) {
        super("UpdateFaceRequestStatusV5", server_id);
        body.people_id = people_id;
        body.face_func_status = face_func_status;
    }
}
