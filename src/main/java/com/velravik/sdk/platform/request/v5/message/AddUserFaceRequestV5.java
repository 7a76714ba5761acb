/*
 * Builds an HQfrsAddFaceUser request holding a face image ID, a face URL and a face user name.
 */
package com.velravik.sdk.platform.request.v5.message;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class AddUserFaceRequestV5 extends V5BaseRequest {
    public Body body = new Body();

    public AddUserFaceRequestV5(int userMode, String faceImageId, String faceUrl, String faceUserName) {
        super("HQfrsAddFaceUser",userMode);
        body.face_image_id = faceImageId;
        body.face_url = faceUrl;
        body.face_user_name = faceUserName;
    }

    /**
     * Returns true for any state, so null or empty fields are not rejected here.
     */
    @Override
    public boolean verifyParameters() {
        return true;
    }

    public class Body {
        String               face_image_id;
        String               face_url;
        String               face_user_name;

    }
}
