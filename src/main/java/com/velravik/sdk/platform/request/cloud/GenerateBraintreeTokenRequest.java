/*
 * Builds a GenerateBraintreeToken request: only the name and request_id go to the base
 * constructor, and its Body declares no fields.
 */
package com.velravik.sdk.platform.request.cloud;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class GenerateBraintreeTokenRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
    }

    public GenerateBraintreeTokenRequest(int request_id) {
        super("GenerateBraintreeToken", request_id);
    }
}
