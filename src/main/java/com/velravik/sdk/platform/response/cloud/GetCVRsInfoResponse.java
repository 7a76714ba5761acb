/*
 * Maps the cloud video recording services reply onto Java objects. Gson fills each private field
 * from the JSON key named in its @SerializedName annotation, so renaming a Java field is harmless
 * but changing an annotation value breaks the mapping. The top-level body carries four lists. The
 * activity, service and trial lists all hold ServiceItem entries, while the adoptable attribute
 * list holds AdoptableAttrItem. Callers read only through getters, since no setters exist. Keys
 * absent from the JSON leave lists null and primitives at 0 or false, so callers must null-check
 * each list.
 */
package com.velravik.sdk.platform.response.cloud;

import com.velravik.sdk.platform.base.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetCVRsInfoResponse extends BaseResponse {
    /**
     * Left null when the reply has no body key, so getBody() can return null.
     */
    @SerializedName(value = "body")
    private Body body;

    public Body getBody() {
        return this.body;
    }

    /**
     * Prints code, count and request_id, which come from BaseResponse, after the body; the body
     * part expands through Body.toString().
     */
    public String toString() {
        return "GetCVRsInfoResponse{body=" + this.body + ", code=" + this.code + ", count=" + this.count + ", " +
                "request_id=" + this.request_id + '}';
    }


    /**
     * Each list stays null when its key is missing and is empty when the reply sends an empty
     * array; the getters return the field itself, so changes a caller makes to a returned list
     * show up in later reads.
     */
    public static class Body {
        @SerializedName(value = "activity_list")
        private List<ServiceItem> activityList;
        @SerializedName("adoptable_attr_service_list")
        private List<AdoptableAttrItem> adoptable_attr_service_list;
        @SerializedName(value = "service_list")
        private List<ServiceItem> serviceList;
        @SerializedName(value = "trial_list")
        private List<ServiceItem> trialList;

        public List<ServiceItem> getActivityList() {
            return this.activityList;
        }

        /**
         * Its name differs from the field it returns; the list is read from the
         * adoptable_attr_service_list key.
         */
        public List<AdoptableAttrItem> getAdoptableAttrList(){
            return adoptable_attr_service_list;
        }

        public List<ServiceItem> getServiceList() {
            return this.serviceList;
        }

        public List<ServiceItem> getTrialList() {
            return this.trialList;
        }

        public String toString() {
            return "Body{serviceList=" + this.serviceList + ", trialList=" + this.trialList + ", activityList="
                    + this.activityList + '}';
        }
    }

    /**
     * One service entry, shared by the activity, service and trial lists. A missing start_time
     * reads as 0 and a missing never_expires as false, which cannot be told apart from values the
     * server actually sent.
     */
    public static class ServiceItem {
        @SerializedName(value = "service_mode")
        int serviceMode;

        @SerializedName(value = "video_cover_days")
        int videoCoverDays;
        @SerializedName(value = "clips_cover_days")
        int clipsCoverDays;
        // 是否为属性服务
        @SerializedName(value = "is_attribute")
        boolean isAttributeService;
        @SerializedName(value = "is_probation")
        boolean isProbationService;
        @SerializedName(value = "chan_no")
        int channelNumber;
        @SerializedName(value = "service_id")
        int serviceId;
        @SerializedName(value = "start_time")
        long serviceStartTimeSecond;
        @SerializedName(value = "expire_time")
        long serviceExpireTimeSecond;
        @SerializedName(value = "never_expires")
        boolean isNeverExpire;
        /**
         * The auto_pay key lands here as an int and is exposed through getSubscriptionState().
         */
        @SerializedName(value = "auto_pay")
        int subscriptionState;

        @SerializedName(value = "cycle_num")
        int cycleNumber;

        /**
         * The only reference field in ServiceItem, so getCycleUnit() is the one getter that can
         * return null.
         */
        @SerializedName(value = "cycle_unit")
        String cycleUnit;


        /**
         * Gives Gson a no-argument constructor to build the entry before it sets the fields.
         */
        public ServiceItem() {
        }

        public int getChannelNumber() {
            return channelNumber;
        }

        public int getClipsCoverDays() {
            return clipsCoverDays;
        }

        public int getCycleNumber() {
            return cycleNumber;
        }

        public String getCycleUnit() {
            return cycleUnit;
        }

        public long getServiceExpireTimeSecond() {
            return serviceExpireTimeSecond;
        }

        public int getServiceId() {
            return serviceId;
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

        @Override
        public String toString() {
            // Leaves out service id, start and expire times, never_expires and auto_pay, so log
            // lines show only channel, mode, coverage, cycle and the two flags.
            return "ServiceItem{" +
                    "channelNumber=" + channelNumber +
                    ", serviceMode=" + serviceMode +
                    ", videoCoverDays=" + videoCoverDays +
                    ", clipsCoverDays=" + clipsCoverDays +
                    ", cycleNumber=" + cycleNumber +
                    ", cycleUnit='" + cycleUnit + '\'' +
                    ", isProbationService=" + isProbationService +
                    ", isAttributeService=" + isAttributeService +
                    '}';
        }
    }

    /**
     * Has no getters or toString, so its package-private fields can be reached only from classes
     * in this package.
     */
    public static class AdoptableAttrItem {
        @SerializedName(value = "service_id")
        int service_id;
        @SerializedName(value = "clips_duration_default")
        int clips_duration_default;
        @SerializedName(value = "service_mode")
        int service_mode;
        @SerializedName(value = "video_cover_days")
        int video_cover_days;
        @SerializedName(value = "attr_cvrs_id")
        int attr_cvrs_id;
        @SerializedName(value = "trial_duration")
        int trial_duration;
        @SerializedName(value = "trial_duration_unit")
        String trial_duration_unit;
        @SerializedName(value = "playable_time_len")
        int playable_time_len;
    }

    /**
     * Duration and unit arrive as separate keys, so getTrialDuration() returns only the number and
     * must be read together with getTrialDurationUnit().
     */
    public static class TrialItem {
        @SerializedName(value = "service_mode")
        int serviceMode;
        @SerializedName(value = "video_cover_days")
        int videoCoverDays;
        @SerializedName(value = "service_id")
        int serviceId;
        @SerializedName(value = "trial_duration")
        int trialDuration;
        @SerializedName(value = "trial_duration_unit")
        String trialDurationUnit;

        public TrialItem() {
        }

        public int getServiceId() {
            return serviceId;
        }

        public int getServiceMode() {
            return serviceMode;
        }

        public int getTrialDuration() {
            return trialDuration;
        }

        public String getTrialDurationUnit() {
            return trialDurationUnit;
        }

        public int getVideoCoverDays() {
            return videoCoverDays;
        }

        /**
         * Prints only the trial duration and its unit, not the service id, mode or coverage days.
         */
        public String toString() {
            return "TrialItem{trialDuration=" + this.trialDuration + ", trialDurationUnit='" + this
                    .trialDurationUnit + '\'' + '}';
        }
    }

    public static class ActivityItem {
        @SerializedName(value = "language")
        String language;

        @SerializedName(value = "image_url")
        String imageUrl;

        public ActivityItem() {
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getLanguage() {
            return this.language;
        }

        public String toString() {
            // Prints the image URL's length rather than the URL. A 42-character imageUrl shows as
            // imageUrl='42', and a null one shows as imageUrl='null'.
            return "ActivityItem{language='" + this.language + '\'' + ", imageUrl='" + (this.imageUrl == null ? null : this.imageUrl.length()) + '\''
                    + '}';
        }
    }


}
