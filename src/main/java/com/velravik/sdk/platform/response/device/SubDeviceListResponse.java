/*
 * Reply to GetSubDeviceListRequest whose body is a list of SubDeviceInfo records instead of a
 * wrapping Body object.
 */
package com.velravik.sdk.platform.response.device;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.device.GetSubDeviceListRequest;
import java.util.List;

public class SubDeviceListResponse extends BaseResponse {
    public List<SubDeviceInfo> body;

    /**
     * Static nested, so instances need no enclosing response; unset int fields read 0 and unset
     * String fields read null.
     */
    public static class SubDeviceInfo {
        public int channel_num;
        public int class_code;
        public String device_feature;
        public String device_id;
        public String hub_id;
        public String ipaddr;
        public String is_like;
        public String like_name;
        public String location;
        public String online;
        public String owner_like_name;
        public String owner_name;
        public int share_type;
        public String sn;
        public String sup_netset;
    }

    @Override
    public Class<GetSubDeviceListRequest> getRelateRequestClass() {
        return GetSubDeviceListRequest.class;
    }
}
