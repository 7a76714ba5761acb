/*
 * Declares three Retrofit endpoints that look up a location, the current country code and the
 * supported countries. All three post their request body to /apiv3/user and return an Observable
 * of the matching response. Since they share one path, the body is the only thing that differs
 * between them.
 */
package com.velravik.sdk.platform.api;

import com.velravik.sdk.http.annotation.ApiVersion;
import com.velravik.sdk.http.annotation.Host;
import com.velravik.sdk.platform.request.location.GetCurrentCountryCodeRequest;
import com.velravik.sdk.platform.request.location.GetLocationRequest;
import com.velravik.sdk.platform.request.location.GetSupportCountryRequest;
import com.velravik.sdk.platform.response.location.GetCurrentCountryCodeResponse;
import com.velravik.sdk.platform.response.location.GetLocationResponse;
import com.velravik.sdk.platform.response.location.GetSupportCountryResponse;

import rx.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

@ApiVersion(ApiVersion.Version.CMS_V3)
@Host("media.host.example")
public interface LocationServiceInterface {

    /**
     * FamilyServiceInterface and PlatformDeviceServiceInterface post to this same /apiv3/user path
     * on the same host.
     */
    @POST("/apiv3/user")
    Observable<GetLocationResponse> getLocation(@Body GetLocationRequest request);

    @POST("/apiv3/user")
    Observable<GetCurrentCountryCodeResponse> getCurrentCountryCode(@Body GetCurrentCountryCodeRequest request);

    @POST("/apiv3/user")
    Observable<GetSupportCountryResponse> getSupportCountryCode(@Body GetSupportCountryRequest request);
}
