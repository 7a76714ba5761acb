/*
 * Snapshot of one device's cloud video recording subscription, copied from either a list-response
 * body or a single service item. Both constructors copy the same fields, stamp the current time in
 * seconds and decide once whether the service had expired at that moment. Nothing updates the
 * snapshot afterwards, so isExpiredWhenFetched can go stale, while getServiceExpireTimeSecond
 * remains available for a fresh check.
 */
package com.velravik.sdk.platform.entity.cloud;

import com.velravik.sdk.platform.response.cloud.GetCVRsInfoResponse;
import com.velravik.sdk.platform.response.cloud.ListCVRsInfoResponse;

public class DeviceCVRInfo {

    /**
     * Values for subscriptionState; the constructors store the state as received and do not check
     * it against this list.
     */
    public static final int SUBSCRIPTION_CANCELLED = 0; // 用户退订
    public static final int SUBSCRIPTION_ACTIVE = 1;    // 订单状态正常(服务开通中和N天试用份，都默认是这个状态， 与isExpiredWhenFetched 不冲突)
    public static final int SUBSCRIPTION_PENDING = 2;   // 未支付
    public static final int SUBSCRIPTION_EXPIRED = 3;   // 付费周期到期
    public static final int SUBSCRIPTION_PASS_DUE = 4;  // 订单已过期
    public static final int SUBSCRIPTION_CREATED = 5;

    /**
     * Values for serviceMode, declared out of numeric order (1, 2, 10, 3); like subscriptionState,
     * the mode is stored unchecked.
     */
    public static final int TYPE_REAL_TIME = 1; // 实时视频保存
    public static final int TYPE_ALARM_CLIPS = 2;// 事件视频片段保存
    public static final int TYPE_ACTIVE_UPLOAD = 10;// 仅用事件拍照上传到cvr
    public static final int TYPE_ASSURANCE = 3;// 保险服务


    String deviceId;

    int serviceMode; //保险类型
    int videoCoverDays; // 视频覆盖天数
    long serviceStartTimeSecond;
    long serviceExpireTimeSecond;
    boolean isNeverExpire;          // 是否永久有效

    int subscriptionState; // 订阅的状态
    boolean isProbationService;     // 是否试用服务
    boolean isAttributeService;

    // 以上时间戳为秒
    long fetchedTimeStampSecond;    // 返回Model的时间戳
    boolean isExpiredWhenFetched;   // isNeverExpire ? false: 当前时间 大 serviceExpindTime 为true


    /**
     * Copies the body's fields as they are; a null body throws NullPointerException at the first
     * getter call.
     */
    public DeviceCVRInfo(ListCVRsInfoResponse.Body body) {
        this.deviceId = body.getDeviceId();
        this.serviceMode = body.getServiceMode();
        this.videoCoverDays = body.getVideoCoverDays();
        this.serviceStartTimeSecond = body.getServiceStartTimeSecond();
        this.serviceExpireTimeSecond = body.getServiceExpireTimeSecond();
        this.isNeverExpire = body.isNeverExpire();
        this.subscriptionState = body.getSubscriptionState();
        this.isProbationService = body.isProbationService();
        this.isAttributeService = body.isAttributeService();

        // Integer division truncates milliseconds to whole seconds, e.g. 5999 ms becomes 5.
        this.fetchedTimeStampSecond = System.currentTimeMillis() / 1000;
        // Expired means the expiry is at or before the fetch second and the service is not
        // never-expiring: fetched 500 with expiry 500 is expired, with expiry 501 it is not, and
        // isNeverExpire true makes it false whatever the expiry.
        isExpiredWhenFetched = serviceExpireTimeSecond <= fetchedTimeStampSecond && !isNeverExpire;
    }

    /**
     * Same copying and expiry rule as the body constructor, but deviceId comes from the caller
     * rather than from the item.
     */
    public DeviceCVRInfo(GetCVRsInfoResponse.ServiceItem serviceItem, String deviceId) {
        this.deviceId = deviceId;
        this.serviceMode = serviceItem.getServiceMode();
        this.videoCoverDays = serviceItem.getVideoCoverDays();
        this.serviceStartTimeSecond = serviceItem.getServiceStartTimeSecond();
        this.serviceExpireTimeSecond = serviceItem.getServiceExpireTimeSecond();
        this.isNeverExpire = serviceItem.isNeverExpire();
        this.subscriptionState = serviceItem.getSubscriptionState();
        this.isProbationService = serviceItem.isProbationService();
        this.isAttributeService = serviceItem.isAttributeService();

        this.fetchedTimeStampSecond = System.currentTimeMillis() / 1000;
        isExpiredWhenFetched = serviceExpireTimeSecond <= fetchedTimeStampSecond && !isNeverExpire;
    }

    public String getDeviceId() {
        return deviceId;
    }

    /**
     * 时间戳是获取时间戳时候，毫秒回归到秒
     */
    public long getFetchedTimeStampSecond() {
        return fetchedTimeStampSecond;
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

    // 根据fetchedTimeStampSecond 计算的值，只代表那个时候的状态
    public boolean isExpiredWhenFetched() {
        return isExpiredWhenFetched;
    }

    public boolean isNeverExpire() {
        return isNeverExpire;
    }

    public boolean isProbationService() {
        return isProbationService;
    }


    @Override
    public String toString() {
        // Builds a JSON object by string concatenation; deviceId is the only quoted value, numbers
        // and booleans are written bare, and a null deviceId prints as "null".
        return "{\"deviceId\":\"" + this.deviceId + "\",\"serviceMode\":" + this.serviceMode + ",\"videoCoverDays\":" + this.videoCoverDays + ",\"serviceStartTimeSecond\":" + this.serviceStartTimeSecond + ",\"serviceExpireTimeSecond\":" + this.serviceExpireTimeSecond + ",\"isNeverExpire\":" + this.isNeverExpire + ",\"subscriptionState\":" + this.subscriptionState + ",\"isProbationService\":" + this.isProbationService + ",\"isAttributeService\":" + this.isAttributeService + ",\"isExpiredWhenFetched\":" + this.isExpiredWhenFetched + ",\"fetchedTimeStampSecond\":" + this.fetchedTimeStampSecond + "}";
    }


}
