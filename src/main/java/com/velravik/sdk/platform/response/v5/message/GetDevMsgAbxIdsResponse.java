/*
 * Nests face users, and their face entries, under a body that also holds message type numbers.
 * msg_types is private and can only be read through getMsg_types, while the other fields are
 * public.
 */
package com.velravik.sdk.platform.response.v5.message;

import com.velravik.sdk.platform.base.BaseResponse;

import java.util.List;

public class GetDevMsgAbxIdsResponse extends BaseResponse {

    public Body body;

    public class Body {
        private List<Integer> msg_types;
        public List<FaceUser> face_users;

        public List<Integer> getMsg_types() {
            return msg_types;
        }
    }

    public class FaceUser {
        public String face_user_name;
        public List<FaceAbs> face_user_abs;
    }

    public class FaceAbs {
        public String face_user_id;
        public String face_image_id;
        public String face_url;
    }

}
