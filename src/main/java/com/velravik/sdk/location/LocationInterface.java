/*
 * Declares a Retrofit POST endpoint that sends a location request body and returns the response as
 * an RxJava Observable; the type annotations choose the API version and host.
 */
package com.velravik.sdk.location;

import com.velravik.sdk.http.annotation.ApiVersion;
import com.velravik.sdk.http.annotation.Host;

import rx.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

@ApiVersion(ApiVersion.Version.CMS_V5)
@Host("video-cms.example")
public interface LocationInterface {

    @POST("/v5/device?client_id=%1s&token=")
    Observable<SetLocationResponseV5> setLocationV5(@Body SetLocationRequestV5 setLocationRequestV5);


}
