/*
 * Builds a CountryCode request using the name-only base constructor, so no id is passed; Body is
 * empty.
 */
package com.velravik.sdk.platform.request.countrycode;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class CountryCodeRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
    }

    public CountryCodeRequest() {
        super("CountryCode");
    }
}
