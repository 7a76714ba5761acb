/*
 * Builds an HQfrsDelFaceUser request with a list of face user IDs and a face user name.
 */
package com.velravik.sdk.platform.request.v5.message;

import com.velravik.sdk.platform.base.V5BaseRequest;

import java.util.List;

public class DeleteUserFaceInfoRequestV5 extends V5BaseRequest {
    public Body body = new Body();

    public DeleteUserFaceInfoRequestV5(int userMode, String faceUserName, List<String> faceUserIds) {
        super("HQfrsDelFaceUser",userMode);
        body.face_user_ids = faceUserIds;
        body.face_user_name = faceUserName;
    }

    /**
     * Returns true unconditionally, so neither the ID list nor the name is checked here.
     */
    @Override
    public boolean verifyParameters() {
        return true;
    }

    public class Body {
        List<String> face_user_ids;
        String face_user_name;
    }
}
