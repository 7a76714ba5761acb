/*
 * Builds an HQfrsQueryDevMsgIdxInfos request for one device, an array of face user IDs, and a
 * start and end time. No user mode is passed to the base request.
 */
package com.velravik.sdk.platform.request.v5.message;

import com.velravik.sdk.platform.base.V5BaseRequest;

/**
 * <p>
 * Query face recognition message records
 *
 */
public class QueryDevMsgIdsInfosRequest extends V5BaseRequest {
    public Body body = new Body();

    /**
     * No verifyParameters override is present, so the base class check applies.
     */
    public QueryDevMsgIdsInfosRequest( String deviceId, String[] faceUserIds, long startTime, long endTime) {
        super("HQfrsQueryDevMsgIdxInfos");
        body.device_id = deviceId;
        body.face_user_ids = faceUserIds;
        body.start_time = startTime;
        body.end_time = endTime;
    }


    public class Body {
        String device_id;
        String[] face_user_ids;
        long start_time;
        long end_time;
    }
}
