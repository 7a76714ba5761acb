/*
 * Builds a GetDanaServicesList request. The constructor passes the name and dana_id to
 * V5BaseRequest, then fills the public Body with a service type code, an offset and a row count.
 */
package com.velravik.sdk.platform.request.cloud;

import com.velravik.sdk.platform.base.V5BaseRequest;
import com.velravik.sdk.platform.constant.cloud.ServiceType;

public class GetDanaServicesListRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public int offset;
        public int row_count;
        public int service_type;
    }

    public GetDanaServicesListRequest(int dana_id, ServiceType service_type, int offset, int row_count) {
        super("GetDanaServicesList", dana_id);
        // A null ServiceType is stored as 0 rather than throwing; otherwise getNum() supplies the
        // code.
        body.service_type = service_type == null ? 0 : service_type.getNum();
        body.offset = offset;
        body.row_count = row_count;
    }
}
