/*
 * Holds the reply of the activity-list query: a body with a list of offers, each with an id, a
 * picture URL and a name. getRelateRequestClass pairs it with GetActivityServiceListRequest.
 */
package com.velravik.sdk.cloud.v5;

import com.velravik.sdk.platform.base.BaseResponse;

import java.util.List;

/**
 * Answer of "GetActivityServiceList".
 */
public class GetActivityServiceListResponse extends BaseResponse {
    public Body body;

    public static class Body {
        public List<Activity> activity_list;
    }

    public static class Activity {
        public int activity_id;
        public String image_url;
        public String name;
    }

    @Override
    public Class getRelateRequestClass() {
        return GetActivityServiceListRequest.class;
    }
}
