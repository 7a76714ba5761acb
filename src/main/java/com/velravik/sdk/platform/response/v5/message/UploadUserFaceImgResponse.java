/*
 * Returns code_msg and trace_id, plus a body giving the uploaded face image's url and image id and
 * the owning user's name and id.
 */
package com.velravik.sdk.platform.response.v5.message;

import com.velravik.sdk.platform.base.BaseResponse;

public class UploadUserFaceImgResponse extends BaseResponse {
    public String code_msg;
    public String trace_id;
    public Body body;

    public class Body{
        public String face_url;
        public String face_image_id;
        public String face_user_name;
        public String face_user_id;
    }
}
