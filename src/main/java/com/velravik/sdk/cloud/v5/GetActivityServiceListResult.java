/*
 * Turns a GetActivityServiceListResponse into a list of serializable ActivityService objects. The
 * id, image URL and name of each activity are copied in the order the reply lists them.
 */
package com.velravik.sdk.cloud.v5;

import com.velravik.sdk.platform.base.PlatformApiResult;

import java.util.List;

/**
 * Result of "GetActivityServiceList".
 */
public class GetActivityServiceListResult extends PlatformApiResult<GetActivityServiceListResponse> {
    private List<ActivityService> activityServiceList;

    public GetActivityServiceListResult(GetActivityServiceListResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(GetActivityServiceListResponse response) {
        if (response == null || response.body == null) {
            return;
        }
        // A missing list returns before any list is created, so activityServiceList stays null
        // rather than empty.
        if (response.body.activity_list == null) {
            return;
        }
        // A new list is built on each call, so a second createBy replaces the earlier offers
        // instead of appending to them.
        activityServiceList = new java.util.ArrayList<>();
        for (GetActivityServiceListResponse.Activity activity : response.body.activity_list) {
            ActivityService service = new ActivityService();
            service.activityId = activity.activity_id;
            service.imageUrl = activity.image_url;
            service.name = activity.name;
            activityServiceList.add(service);
        }
    }

    /**
     * Null when the response, the body or the list was missing; empty when the reply held an empty
     * list. Callers must check for both.
     */
    public List<ActivityService> getActivityServiceList() {
        return activityServiceList;
    }

    /**
     * One offer: its id and the picture the promotion dialog shows.
     */
    public static class ActivityService implements java.io.Serializable {
        public int activityId;
        public String imageUrl;
        public String name;
    }
}
