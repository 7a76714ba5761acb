/*
 * Wraps one device id and a language code in a Gson-mapped body under the "GetCvrsInfo" command.
 * The two-argument constructor takes the language from the JVM's default locale, while the
 * three-argument one uses the caller's value as given.
 */
package com.velravik.sdk.platform.request.cloud;

import com.velravik.sdk.platform.base.V5BaseRequest;
import com.google.gson.annotations.SerializedName;

import java.util.Locale;

/**
 * Gets info of CVRs specified by device id.
 */
public class GetCVRsInfoRequest extends V5BaseRequest {

    @SerializedName("body")
    private Body body;

    public GetCVRsInfoRequest(int signld, String deviceId) {
        super("GetCvrsInfo", signld);
        body = new Body(deviceId);
    }

    public GetCVRsInfoRequest(int signld, String deviceId, String language) {
        super("GetCvrsInfo", signld);
        body = new Body(deviceId, language);
    }

    private static class Body {

        @SerializedName("device_id")
        String deviceId;

        @SerializedName("language")
        String language;

        Body(String deviceId) {
            // Locale.getDefault().getLanguage() yields only the language part, so a default locale
            // of en_US sends "en".
            this(deviceId, Locale.getDefault().getLanguage());
        }

        Body(String deviceId, String language) {
            this.deviceId = deviceId;
            this.language = language;
        }
    }

}
