/*
 * Declares a single Retrofit POST that sends a CountryCodeRequest body and yields an Observable of
 * CountryCodeResponse.
 */
package com.velravik.sdk.platform.api;

import com.velravik.sdk.http.annotation.ApiVersion;
import com.velravik.sdk.http.annotation.Host;
import com.velravik.sdk.platform.request.countrycode.CountryCodeRequest;
import com.velravik.sdk.platform.response.countrycode.CountryCodeResponse;

import rx.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

@ApiVersion(ApiVersion.Version.CMS_V3)
@Host("media.host.example")
public interface GetCountryCodeInterface {

    /**
     * Retrofit does not fill the %1s placeholder itself, and the token value is fixed in the path
     * text.
     */
    @POST("/v5/client?client_id=%1s&token=0.notoken")
    Observable<CountryCodeResponse> getCountryCode(@Body CountryCodeRequest request);

}
