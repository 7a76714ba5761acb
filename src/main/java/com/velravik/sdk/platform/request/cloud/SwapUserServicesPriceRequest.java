package com.velravik.sdk.platform.request.cloud;

import com.velravik.sdk.platform.base.V5BaseRequest;
import com.velravik.sdk.platform.constant.cloud.Currency;

public class SwapUserServicesPriceRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public float arg1;
        public Currency arg2;
        public Currency arg3;
    }

    public SwapUserServicesPriceRequest(int request_id, float arg1, Currency arg2, Currency arg3) {
        super("SwapUserServicesPrice", request_id);
        body.arg1 = arg1;
        body.arg2 = arg2;
        body.arg3 = arg3;
    }
}
