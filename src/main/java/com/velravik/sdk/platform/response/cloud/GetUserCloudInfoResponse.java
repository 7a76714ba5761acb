/*
 * Holds the user cloud information reply as a list of Body records, each exposing its values as
 * public snake_case fields, and links the reply to GetUserCloudInfoRequest.
 */
package com.velravik.sdk.platform.response.cloud;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.cloud.GetUserCloudInfoRequest;

import java.util.List;

public class GetUserCloudInfoResponse extends BaseResponse {
    /**
     * Stays null until it is filled, so check for null before iterating.
     */
    public List<Body> body;

    @Override
    public Class<GetUserCloudInfoRequest> getRelateRequestClass() {
        return GetUserCloudInfoRequest.class;
    }

    public class Body{
        public String desc;
        public int status;
        public String cloud_url;
        /**
         * Space sizes are floats, while times such as start_time and expire_time are longs.
         */
        public float space_size;
        public String id;
        public int b_used;
        public float used_space_size;
        public String site_path;
        public String order_id;
        public int save_site;
        public long expire_time;
        public int service_type;
        public int service_state;
        public int service_id;
        public String device_id;
        public int time_len;
        public String service_name;
        public int chan_no;
        public String country;
        public long start_time;
        public int auto_pay;
        public int cycle_days;
        public String cloud_bucket;
        public int dana_type;
        public String cycle_id;
        public String cloud_id;

        public String photo_url;
        public String photo_param;
    }
}
