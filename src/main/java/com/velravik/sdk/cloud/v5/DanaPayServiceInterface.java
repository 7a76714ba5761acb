/*
 * Declares one Retrofit POST that sends a token-generation request to the same v5 path and host as
 * CloudServiceInterface and returns an RxJava 1 Observable; its path string is a separate copy.
 */
package com.velravik.sdk.cloud.v5;

import com.velravik.sdk.http.annotation.ApiVersion;
import com.velravik.sdk.http.annotation.Host;
import com.velravik.sdk.platform.request.cloud.GenerateBraintreeTokenRequest;
import com.velravik.sdk.platform.response.cloud.GenerateBraintreeTokenResponse;

import rx.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

@ApiVersion(ApiVersion.Version.CMS_V5)
@Host("video-cms.example")
public interface DanaPayServiceInterface {

    String path = "/apiv5/dana_cloud_service?client_id=%1s&token=";

    @POST(path)
    Observable<GenerateBraintreeTokenResponse> generateBraintreeToken(@Body GenerateBraintreeTokenRequest request);

}
