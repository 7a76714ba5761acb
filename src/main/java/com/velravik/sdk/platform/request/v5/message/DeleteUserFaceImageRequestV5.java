/*
 * Builds an HQfrsDelUserFace request that carries a list of face image IDs.
 */
package com.velravik.sdk.platform.request.v5.message;

import com.velravik.sdk.platform.base.V5BaseRequest;

import java.util.List;

public class DeleteUserFaceImageRequestV5 extends V5BaseRequest {
    public Body body = new Body();

    public DeleteUserFaceImageRequestV5(int userMode, List<String> faceImageIds) {
        super("HQfrsDelUserFace",userMode);
        body.face_image_ids = faceImageIds;
    }

    /**
     * Always returns true, so an empty or null list is not rejected here.
     */
    @Override
    public boolean verifyParameters() {
        return true;
    }

    public class Body {
        List<String >      face_image_ids;
    }
}
