/*
 * Builds a "StopCloudService" request for one device and channel. The Gson names map deviceId to
 * "device_id" and channelNumber to "chan_no".
 */
package com.velravik.sdk.platform.request.cloud;

import com.velravik.sdk.platform.base.V5BaseRequest;
import com.google.gson.annotations.SerializedName;

public class StopCloudServiceRequest extends V5BaseRequest {

    private Body body = new Body();

    /**
     * Channel used by the deprecated constructor; the int constructor does not read it.
     */
    private static final int DEFAULT_CHANNEL_NUMBER = 1;


    /**
     * Stops cloud service on channel 1; the third argument is ignored.
     */
    @Deprecated
    public StopCloudServiceRequest(int signld, String deviceId, String ignored) {
        super("StopCloudService", signld);
        body.deviceId = deviceId;
        body.channelNumber = DEFAULT_CHANNEL_NUMBER;
    }

    public StopCloudServiceRequest(int signld, String deviceId, int channelNumber) {
        super("StopCloudService", signld);
        body.deviceId = deviceId;
        // Passed through with no range check, so 0 or negative values are sent as given.
        body.channelNumber = channelNumber;
    }

    @Override
    public boolean verifyParameters() {
        // Accepts every instance.
        return true;
    }

    class Body {

        @SerializedName("device_id")
        public String deviceId;

        @SerializedName("chan_no")
        public int channelNumber;

    }
}
