/*
 * Maps a list of cloud recording service records, each tagged with its device_id. Gson fills
 * private fields through their @SerializedName keys, and callers read them through getters.
 */
package com.velravik.sdk.platform.response.cloud;

import com.velravik.sdk.platform.base.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListCVRsInfoResponse extends BaseResponse {
    @SerializedName(value = "body")
    private List<Body> body;

    public List<Body> getBody() {
        return this.body;
    }

    /**
     * Carries the same service keys as GetCVRsInfoResponse.ServiceItem plus device_id, but without
     * the channel, service id, clip coverage and billing cycle keys. Missing booleans read as
     * false and missing times as 0, so an absent never_expires looks the same as false.
     */
    public static class Body {
        @SerializedName(value = "device_id")
        String deviceId;
        @SerializedName(value = "service_mode")
        int serviceMode;
        @SerializedName(value = "video_cover_days")
        int videoCoverDays;
        // 是否为属性服务
        @SerializedName(value = "is_attribute")
        boolean isAttributeService;
        @SerializedName(value = "is_probation")
        boolean isProbationService;
        @SerializedName(value = "start_time")
        long serviceStartTimeSecond;
        @SerializedName(value = "expire_time")
        long serviceExpireTimeSecond;
        @SerializedName(value = "never_expires")
        boolean isNeverExpire;
        /**
         * auto_pay is stored as an int and returned by getSubscriptionState().
         */
        @SerializedName(value = "auto_pay")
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
