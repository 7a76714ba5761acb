/*
 * Wraps a GetFreeServiceStateResponse by copying its four body fields into getters during
 * construction. getState can be compared with the three constants declared here.
 */
package com.velravik.sdk.cloud.v5;

import com.velravik.sdk.platform.base.PlatformApiResult;

public class GetFreeServiceStateResult extends PlatformApiResult<GetFreeServiceStateResponse> {

    public static final int NOT_YET_GET = 0;
    public static final int HAS_BEEN_GET = 1;
    public static final int CAN_NOT_GET = 2;

    private int state;
    private long expireTime;
    private int trial_days;
    private int trial_service_id;

    /**
     * Fields are filled once, at construction. createBy is public, so a later call can overwrite
     * them.
     */
    public GetFreeServiceStateResult(GetFreeServiceStateResponse resp) {
        super(resp);
        createBy(resp);
    }

    public long getExpireTime() {
        return expireTime;
    }

    public int getState() {
        return state;
    }

    public int getTrial_days() {
        return trial_days;
    }

    public int getTrial_service_id() {
        return trial_service_id;
    }

    @Override
    public String toString() {
        return "GetFreeServiceStateResult{" +
                "state=" + state +
                ", expireTime=" + expireTime +
                ", trial_days=" + trial_days +
                ", trial_service_id=" + trial_service_id +
                '}';
    }

    @Override
    public void createBy(GetFreeServiceStateResponse resp) {
        // A null response or a missing body leaves every field at its Java default, so state reads
        // 0, the same as NOT_YET_GET; state alone cannot tell a missing body from that answer. A
        // later createBy call with null keeps the earlier values rather than clearing them.
        if (resp != null && resp.body != null) {
            GetFreeServiceStateResponse.Body body = resp.body;
            state = body.state;
            expireTime = body.expire_time;
            trial_days = body.trial_days;
            trial_service_id = body.trial_service_id;
        }
    }
}
