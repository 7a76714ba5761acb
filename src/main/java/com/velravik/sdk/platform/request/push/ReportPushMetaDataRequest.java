/*
 * Builds a ReportPushMetaData request whose body is a list of string-to-string maps, with app_id
 * passed to V5BaseRequest.
 */
package com.velravik.sdk.platform.request.push;

import com.velravik.sdk.platform.base.V5BaseRequest;
import java.util.List;
import java.util.Map;

public class ReportPushMetaDataRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        /**
         * Both the list and its maps are kept by reference, not copied.
         */
        public List<Map<String,String>> meta_data;
    }

    public ReportPushMetaDataRequest(int app_id, List<Map<String,String>> meta_data) {
        super("ReportPushMetaData", app_id);
        body.meta_data = meta_data;
    }
}
