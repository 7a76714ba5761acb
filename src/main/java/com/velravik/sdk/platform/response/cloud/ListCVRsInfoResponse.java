package com.velravik.sdk.platform.response.cloud;

import com.velravik.sdk.platform.base.BaseResponse;
import com.google.gson.a.c_2;

import java.util.List;

/**
 * Unlike GetCVRsInfoResponse, body here is a list, with one Body per entry carrying its own device
 * id.
 */
public class ListCVRsInfoResponse extends BaseResponse {
    @c_2(value = "body")
    private List<Body> body;

    public List<Body> getBody() {
        return this.body;
    }

    /**
     * Unset fields read as null, 0 or false, so a missing flag looks the same as false.
     */
    public static class Body {
        @c_2(value = "device_id")
        String deviceId;
        @c_2(value = "service_mode")
        int serviceMode;
        @c_2(value = "video_cover_days")
        int videoCoverDays;
        // 是否为属性服务
        @c_2(value = "is_attribute")
        boolean isAttributeService;
        @c_2(value = "is_probation")
        boolean isProbationService;
        @c_2(value = "start_time")
        long serviceStartTimeSecond;
        /**
         * This is a long, so values above 2147483647 still fit.
         */
        @c_2(value = "expire_time")
        long serviceExpireTimeSecond;
        @c_2(value = "never_expires")
        boolean isNeverExpire;
        /**
         * Read back through getSubscriptionState. The getter names differ from the field keys.
         */
        @c_2(value = "auto_pay")
        int subscriptionState;

        public String getDeviceId() {
            return deviceId;
        }

        public long getServiceExpireTimeSecond() {
            return serviceExpireTimeSecond;
        }

        public int getServiceMode() {
            return serviceMode;
        }

        public long getServiceStartTimeSecond() {
            return serviceStartTimeSecond;
        }

        public int getSubscriptionState() {
            return subscriptionState;
        }

        public int getVideoCoverDays() {
            return videoCoverDays;
        }

        public boolean isAttributeService() {
            return isAttributeService;
        }

        public boolean isNeverExpire() {
            return isNeverExpire;
        }

        public boolean isProbationService() {
            return isProbationService;
        }
    }


}
