/*
 * Builds a "ResumeCloudService" request for one device and channel. The Gson names map deviceId to
 * "device_id" and channelNumber to "chan_no".
 */
package com.velravik.sdk.platform.request.cloud;

import com.velravik.sdk.platform.base.V5BaseRequest;
import com.google.gson.annotations.SerializedName;

public class ResumeCloudServiceRequest extends V5BaseRequest {

    private Body body = new Body();

    /**
     * Resumes cloud service on channel 1; the third argument is ignored.
     */
    @Deprecated
    public ResumeCloudServiceRequest(int signld, String deviceId, String ignored) {
        super("ResumeCloudService", signld);
        body.deviceId = deviceId;
        body.channelNumber = 1;
    }

    public ResumeCloudServiceRequest(int signld, String deviceId, int channelNumber) {
        super("ResumeCloudService", signld);
        body.deviceId = deviceId;
        // The channel number is passed through with no range check, so 0 or negative values are
        // sent as given.
        body.channelNumber = channelNumber;
    }

    @Override
    public boolean verifyParameters() {
        // Accepts every instance; a null device id is not rejected.
        return true;
    }

    class Body {

        @SerializedName("device_id")
        public String deviceId;

        @SerializedName("chan_no")
        public int channelNumber;

    }
}
