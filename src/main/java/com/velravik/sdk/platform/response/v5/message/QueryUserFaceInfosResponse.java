/*
 * Returns a list of face user id and name pairs.
 */
package com.velravik.sdk.platform.response.v5.message;

import com.velravik.sdk.platform.base.BaseResponse;

import java.util.List;

public class QueryUserFaceInfosResponse extends BaseResponse{
    public List<Body> body;

    public class Body{
        public String face_user_id;
        public String face_user_name;
    }
}
