/*
 * Builds a SwapUserServicesPrice request from a float amount plus two Currency values turned into
 * int codes.
 */
package com.velravik.sdk.platform.request.cloud;

import com.velravik.sdk.platform.base.V5BaseRequest;
import com.velravik.sdk.platform.constant.cloud.Currency;

public class SwapUserServicesPriceRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public float cny;
        public int cny_currency;
        public int local_currency;
    }

    public SwapUserServicesPriceRequest(int request_id, float cny, Currency local_currency, Currency cny_currency) {
        super("SwapUserServicesPrice", request_id);
        body.cny = cny;
        // Each null Currency becomes 0; otherwise getValue() supplies the code. The amount stays a
        // float, so decimal fractions may not be exact.
        body.local_currency = local_currency == null ? 0 : local_currency.getValue();
        body.cny_currency = cny_currency == null ? 0 : cny_currency.getValue();
    }
}
