/*
 * Converts a device watch-info response into a list of WatchInfo records holding user_id,
 * like_name and wh_start_time. The constructor runs createBy immediately. The list stays null
 * rather than empty when the response or its body is null, so callers of getWatchInfos need a null
 * check.
 */
package com.velravik.sdk.platform.result.v5.deviceinfo;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.v5.deviceinfo.ListDeviceWatchInfoResponse;

import java.util.ArrayList;
import java.util.List;

public class ListDeviceWatchInfoResult extends PlatformApiResult<ListDeviceWatchInfoResponse> {

    /**
     * Null until a response with a non-null body arrives; an empty body gives an empty list.
     */
    List<WatchInfo> watchInfos;

    public ListDeviceWatchInfoResult(ListDeviceWatchInfoResponse response) {
        super(response);
        createBy(response);
    }

    public List<WatchInfo> getWatchInfos() {
        return watchInfos;
    }


    @Override
    public void createBy(ListDeviceWatchInfoResponse response) {

        if (response == null) return;

        List<ListDeviceWatchInfoResponse.Body> bodyList = response.body;
        if (bodyList != null) {

            watchInfos = new ArrayList<WatchInfo>();
            for (ListDeviceWatchInfoResponse.Body body : bodyList) {

                WatchInfo watchInfo = new WatchInfo();

                watchInfo.user_id = body.user_id;
                watchInfo.like_name = body.like_name;
                watchInfo.wh_start_time = body.wh_start_time;

                watchInfos.add(watchInfo);
            }
        }
    }

    /**
     * A plain holder that createBy fills field by field; the setters also let it be built by hand.
     */
    public static class WatchInfo {

        String user_id;
        String like_name;
        long wh_start_time;

        public String getLike_name() {
            return like_name;
        }
        public String getUser_id() {
            return user_id;
        }
        public long getWh_start_time() {
            return wh_start_time;
        }

        public void setLike_name(String like_name) {
            this.like_name = like_name;
        }
        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }
        public void setWh_start_time(long wh_start_time) {
            this.wh_start_time = wh_start_time;
        }

        /**
         * Prints user_id and wh_start_time only; like_name is left out.
         */
        @Override
        public String toString() {
            return "WatchInfo{" +
                    "user_name='" + user_id + '\'' +
                    ", wh_start_time=" + wh_start_time +
                    '}';
        }
    }
}
