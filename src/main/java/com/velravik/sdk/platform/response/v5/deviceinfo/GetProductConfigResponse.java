/*
 * Answers GetProductConfigRequest, which getRelateRequestClass names; body lists Body entries,
 * each pairing a device_id with its product_config string.
 */
package com.velravik.sdk.platform.response.v5.deviceinfo;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.v5.deviceinfo.GetProductConfigRequest;
import java.util.List;

public class GetProductConfigResponse extends BaseResponse {
    public List<Body> body;

    public class Body {
        public String device_id;
        /**
         * This is kept as a raw string; nothing in this class parses it.
         */
        public String product_config;
    }

    @Override
    public Class<GetProductConfigRequest> getRelateRequestClass() {
        return GetProductConfigRequest.class;
    }
}
