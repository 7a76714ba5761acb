/*
 * Lists face users, each with a name and a list of Face entries. Face keeps its fields private and
 * exposes getters for the image id, url and user id, while FaceUser and Body expose public fields.
 * getRelateRequestClass is not overridden here.
 */
package com.velravik.sdk.platform.response.v5.message;

import com.velravik.sdk.platform.base.BaseResponse;

import java.util.List;

public class GetFaceNamesResponse extends BaseResponse {
    public Body body;

    public class Face {
        private String face_image_id;
        private String face_url;
        private String face_user_id;

        public String getFace_image_id() {
            return face_image_id;
        }

        public String getFace_url() {
            return face_url;
        }

        public String getFace_user_id() {
            return face_user_id;
        }
    }

    public class FaceUser {
        public String face_user_name;
        public List<Face> face_user_abs;
    }

    public class Body {
        public List<FaceUser> face_users;
    }
}
