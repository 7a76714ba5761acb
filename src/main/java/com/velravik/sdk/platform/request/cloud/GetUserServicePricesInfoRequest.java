/*
 * Builds a GetUserServicePricesInfo request. It carries a service type, an alarm-cloud flag,
 * paging values and a language code taken from a Country.
 */
package com.velravik.sdk.platform.request.cloud;

import com.velravik.sdk.platform.base.V5BaseRequest;
import com.velravik.sdk.platform.constant.cloud.Country;

public class GetUserServicePricesInfoRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public int first_row_number;
        public int include_alarm_cloud;
        public String language_code;
        public int rows;
        public int service_type;
    }

    /**
     * rows comes last, after the Country, so it is separated from first_row_number in the argument
     * list.
     */
    public GetUserServicePricesInfoRequest(int request_id, int service_type, int include_alarm_cloud, int first_row_number, Country language_code, int rows) {
        super("GetUserServicePricesInfo", request_id);
        body.service_type = service_type;
        body.include_alarm_cloud = include_alarm_cloud;
        body.first_row_number = first_row_number;
        // A null Country leaves language_code null instead of 0, because the field is a String
        // filled from getCode().
        body.language_code = language_code == null ? null : language_code.getCode();
        body.rows = rows;
    }
}
