/*
 * Builds a UserGetUpdateCloudInfo request for a device and channel. The channel is a String here,
 * and the Country argument is reduced to its code.
 */
package com.velravik.sdk.platform.request.cloud;

import com.velravik.sdk.platform.base.V5BaseRequest;
import com.velravik.sdk.platform.constant.cloud.Country;

public class UserGetUpdateCloudInfoRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public int change_span;
        public int change_type;
        public String channel;
        public String country;
        public String device_id;
        public int include_alarm_cloud;
        /**
         * language_code is an int in this Body, whereas GetUserServicePricesInfoRequest sends a
         * String language_code derived from a Country.
         */
        public int language_code;
    }

    public UserGetUpdateCloudInfoRequest(int request_id, String device_id, String channel, int change_span, int change_type, int language_code, int include_alarm_cloud, Country country) {
        super("UserGetUpdateCloudInfo", request_id);
        body.device_id = device_id;
        body.channel = channel;
        body.change_span = change_span;
        body.change_type = change_type;
        body.language_code = language_code;
        body.include_alarm_cloud = include_alarm_cloud;
        // A null Country leaves country null; getCode() is called only when one is given.
        body.country = country == null ? null : country.getCode();
    }
}
