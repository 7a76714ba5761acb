/*
 * Reply to UserDeviceListRequest whose body is a list of DeviceInfo records rather than a wrapping
 * Body.
 */
package com.velravik.sdk.platform.response.device;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.platform.request.device.UserDeviceListRequest;
import java.util.List;

public class UserDeviceListResponse extends BaseResponse {
    public List<DeviceInfo> body;

    /**
     * Static nested, so instances need no enclosing response; it repeats SubDeviceInfo's fields
     * and adds get_type and offline_time.
     */
    public static class DeviceInfo {
        public int channel_num;
        public int class_code;
        public String device_feature;
        public String device_id;
        public int get_type;
        public String hub_id;
        public String ipaddr;
        public String is_like;
        public String like_name;
        public String location;
        /**
         * A long, so it reads 0 when the value was never set.
         */
        public long offline_time;
        public String online;
        public String owner_like_name;
        public String owner_name;
        public int share_type;
        public String sn;
        public String sup_netset;
    }

    @Override
    public Class<UserDeviceListRequest> getRelateRequestClass() {
        return UserDeviceListRequest.class;
    }
}
