/*
 * Builds a UserOrderCloudAdd request with the same Body fields as UserGetUpdateCloudInfoRequest,
 * but it takes its constructor arguments in a different order.
 */
package com.velravik.sdk.platform.request.cloud;

import com.velravik.sdk.platform.base.V5BaseRequest;
import com.velravik.sdk.platform.constant.cloud.Country;

public class UserOrderCloudAddRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public int change_span;
        public int change_type;
        public String channel;
        public String country;
        public String device_id;
        public int include_alarm_cloud;
        public int language_code;
    }

    /**
     * The order here is device_id, change_type, channel, language_code, include_alarm_cloud,
     * change_span, country. The ints can be swapped without a compile error, so match parameter
     * names when calling.
     */
    public UserOrderCloudAddRequest(int request_id, String device_id, int change_type, String channel, int language_code, int include_alarm_cloud, int change_span, Country country) {
        super("UserOrderCloudAdd", request_id);
        body.device_id = device_id;
        body.change_type = change_type;
        body.channel = channel;
        body.language_code = language_code;
        body.include_alarm_cloud = include_alarm_cloud;
        body.change_span = change_span;
        // A null Country leaves country null instead of calling getCode().
        body.country = country == null ? null : country.getCode();
    }
}
