/*
 * Maps face user ids to lists of long time points, wrapped in a body whose list field is named
 * face_user_idxs.
 */
package com.velravik.sdk.platform.response.v5.message;

import com.velravik.sdk.platform.base.BaseResponse;

import java.util.List;

public class QueryDevMsgIdsInfosResponse extends BaseResponse {

    public Body body;

    public class Body {
        public List<MsgsInfos> face_user_idxs;
    }

    public class MsgsInfos {
        public String face_user_id;
        public List<Long> time_points;
    }
}
