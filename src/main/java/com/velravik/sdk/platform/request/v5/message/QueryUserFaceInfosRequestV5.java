/*
 * Builds an HQfrsFaceUserInfo request that looks up face user information for a list of face user
 * IDs.
 */
package com.velravik.sdk.platform.request.v5.message;

import com.velravik.sdk.platform.base.V5BaseRequest;

import java.util.List;

/**
 * <p>
 * Query face user information
 *
 */
public class QueryUserFaceInfosRequestV5 extends V5BaseRequest {
    public Body body = new Body();

    public QueryUserFaceInfosRequestV5(int userMode, List<String> face_user_ids) {
        super("HQfrsFaceUserInfo",userMode);
        body.face_user_ids = face_user_ids;

    }

    /**
     * Accepts any list, so an empty or null one passes.
     */
    @Override
    public boolean verifyParameters() {
        return true;
    }


    public class Body  {
        List<String> face_user_ids;
    }
}
