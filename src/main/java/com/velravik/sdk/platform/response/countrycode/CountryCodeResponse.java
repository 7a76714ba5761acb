/*
 * Response linked to CountryCodeRequest by getRelateRequestClass; its Body declares no fields to
 * read.
 */
package com.velravik.sdk.platform.response.countrycode;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.countrycode.CountryCodeRequest;

public class CountryCodeResponse extends BaseResponse {
    public Body body;

    public class Body {
    }

    @Override
    public Class<CountryCodeRequest> getRelateRequestClass() {
        return CountryCodeRequest.class;
    }
}
