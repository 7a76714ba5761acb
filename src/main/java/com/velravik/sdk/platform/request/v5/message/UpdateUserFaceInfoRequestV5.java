/*
 * Builds an HQfrsUpdateFaceUser request that sets the face user name for a list of face user IDs.
 */
package com.velravik.sdk.platform.request.v5.message;

import com.velravik.sdk.platform.base.V5BaseRequest;

import java.util.List;

/**
 * <p>
 * Modify face information
 *
 */
public class UpdateUserFaceInfoRequestV5 extends V5BaseRequest {
    public Body body = new Body();

    public UpdateUserFaceInfoRequestV5(int userMode, List<String> faceUserIds, String faceUserName) {
        super("HQfrsUpdateFaceUser",userMode);
        body.face_user_ids = faceUserIds;
        body.face_user_name = faceUserName;
    }

    /**
     * Returns true without checking either the list or the name.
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
