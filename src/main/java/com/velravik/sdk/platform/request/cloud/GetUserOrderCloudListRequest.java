/*
 * Builds a GetUserOrderCloudList request for one page of rows bounded by a start time and an end
 * time.
 */
package com.velravik.sdk.platform.request.cloud;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class GetUserOrderCloudListRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public long end_time;
        public int first_row_number;
        public int rows;
        public long start_time;
    }

    /**
     * Both times are longs, and nothing checks that start_time is at or below end_time; rows
     * precedes first_row_number, as in GetObjectsListRequest.
     */
    public GetUserOrderCloudListRequest(int dana_id, int rows, int first_row_number, long start_time, long end_time) {
        super("GetUserOrderCloudList", dana_id);
        body.rows = rows;
        body.first_row_number = first_row_number;
        body.start_time = start_time;
        body.end_time = end_time;
    }
}
