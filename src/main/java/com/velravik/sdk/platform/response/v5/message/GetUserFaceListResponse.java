/*
 * Nests three levels: each Body names a face user and holds FaceUser entries, and each FaceUser
 * holds Face entries with face and source image ids, urls and a push_id.
 */
package com.velravik.sdk.platform.response.v5.message;

import com.velravik.sdk.platform.base.BaseResponse;

import java.util.List;

public class GetUserFaceListResponse extends BaseResponse {

    public List<Body> body;

    public class Body {
        public String face_user_name;
        public List<FaceUser> face_users;
    }
    public class FaceUser {
        public String face_user_id;
        public List<Face> faces;
    }
    public class Face{
        public String face_image_id;
        public String face_url;
        public String push_id;
        public String image_url;
        public String image_id;

    }
}
