/*
 * Builds a lookup from face user id to face user name out of the response entries. createBy runs
 * from the constructor and replaces the map on each call.
 */
package com.velravik.sdk.platform.result.v5.message;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.v5.message.QueryUserFaceInfosResponse;
import java.util.HashMap;
import java.util.Map;

/**
 * Face user names keyed by face user id.
 */
public class QueryUserFaceInfosResult extends PlatformApiResult<QueryUserFaceInfosResponse> {
    public Map<String, String> mFaceInfoMap = new HashMap<>();

    public QueryUserFaceInfosResult(QueryUserFaceInfosResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(QueryUserFaceInfosResponse response) {
        mFaceInfoMap = new HashMap<>();
        if (response == null || response.body == null) {
            return;
        }
        for (QueryUserFaceInfosResponse.Body body : response.body) {
            // A repeated face_user_id keeps only the name from its last entry, and a missing body
            // leaves the map empty.
            mFaceInfoMap.put(body.face_user_id, body.face_user_name);
        }
    }
}
