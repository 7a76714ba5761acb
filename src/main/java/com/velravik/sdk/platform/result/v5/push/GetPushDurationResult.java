/*
 * Converts the response's per-device push duration entries into DevPushDuration objects, one per
 * entry and in the same order. createBy builds the list once during construction, and the getter
 * returns that list.
 */
package com.velravik.sdk.platform.result.v5.push;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.v5.push.GetPushDurationResponse;

import java.util.ArrayList;
import java.util.List;

public class GetPushDurationResult extends PlatformApiResult<GetPushDurationResponse> {

    List<DevPushDuration> devPushDurations;

    public GetPushDurationResult(GetPushDurationResponse response) {
        super(response);
        createBy(response);
    }

    public List<DevPushDuration> getDevPushDurations() {
        return devPushDurations;
    }

    @Override
    public void createBy(GetPushDurationResponse response) {
        // The list is created before the null check, so a null body gives an empty list rather
        // than null. Example: a body of two entries gives a list of size two.
        devPushDurations = new ArrayList<>();
        List<GetPushDurationResponse.Body> body = response.body;
        if (body != null) {
            for (GetPushDurationResponse.Body dpd : body) {
                DevPushDuration aPush = new DevPushDuration();
                aPush.setDevId(dpd.device_id);
                aPush.setPushDuration(dpd.push_duration);
                devPushDurations.add(aPush);
            }
        }
    }

    /**
     * This is a non-static inner class, so each instance holds a reference to its enclosing result
     * and needs one in order to be created.
     */
    public class DevPushDuration {
        private String devId;
        private int pushDuration;

        public String getDevId() {
            return devId;
        }

        public int getPushDuration() {
            return pushDuration;
        }

        public void setDevId(String devId) {
            this.devId = devId;
        }

        public void setPushDuration(int pushDuration) {
            this.pushDuration = pushDuration;
        }
    }
}
