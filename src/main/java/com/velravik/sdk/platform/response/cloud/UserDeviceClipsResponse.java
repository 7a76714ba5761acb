/*
 * Holds the clip timeline list and an is_over int in the body, and links the reply to
 * UserDeviceClipsListRequest.
 */
package com.velravik.sdk.platform.response.cloud;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.cloud.UserDeviceClipsListRequest;

import java.util.List;

public class UserDeviceClipsResponse extends BaseResponse {
    public Body body;

    @Override
    public Class<UserDeviceClipsListRequest> getRelateRequestClass() {
        return UserDeviceClipsListRequest.class;
    }

    public class Body{
        public int is_over;
        public List<TimelineInfo> timeline_info;
    }

    /**
     * Declared static, unlike Body, so instances can be created without an enclosing response
     * object.
     */
    public static class TimelineInfo{
        public long create_time;
        public int msg_type;
        /**
         * time_len and real_time_len are separate ints, so the two values can differ for one clip.
         */
        public int time_len;
        public int real_time_len;
        public int has_save_path;

        @Override
        public String toString() {
            // Prints all five fields, so an entry can be logged whole.
            return "TimelineInfo{" +
                    "create_time=" + create_time +
                    ", msg_type=" + msg_type +
                    ", time_len=" + time_len +
                    ", real_time_len=" + real_time_len +
                    ", has_save_path=" + has_save_path +
                    '}';
        }
    }
}
