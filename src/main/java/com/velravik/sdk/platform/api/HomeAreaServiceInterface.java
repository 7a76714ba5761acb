/*
 * Declares Retrofit endpoints to create, update, list and remove home areas. Each of the four
 * methods posts its request body to /v4/user/home. That is the same path
 * FamilyRelationshipServiceInterface and HomeDeviceServiceInterface use, so the body alone tells
 * these operations apart.
 */
package com.velravik.sdk.platform.api;

import com.velravik.sdk.http.annotation.ApiVersion;
import com.velravik.sdk.http.annotation.Host;
import com.velravik.sdk.platform.request.home.CreateHomeAreaRequest;
import com.velravik.sdk.platform.request.home.ListHomeAreaRequest;
import com.velravik.sdk.platform.request.home.RemoveHomeAreaRequest;
import com.velravik.sdk.platform.request.home.SetHomeAreaRequest;
import com.velravik.sdk.platform.response.home.CreateHomeAreaResponse;
import com.velravik.sdk.platform.response.home.ListHomeAreaResponse;
import com.velravik.sdk.platform.response.home.RemoveHomeAreaResponse;
import com.velravik.sdk.platform.response.home.SetHomeAreaResponse;

import rx.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

@ApiVersion(ApiVersion.Version.CMS_V4)
@Host("media.host.example")
public interface HomeAreaServiceInterface {

    /**
     * Unlike those two interfaces, this one writes the path out on each method instead of using a
     * path constant. Keep all four literals in step with the shared endpoint if it changes.
     */
    @POST("/v4/user/home")
    Observable<CreateHomeAreaResponse> createHomeAreaV4(@Body CreateHomeAreaRequest request);

    @POST("/v4/user/home")
    Observable<SetHomeAreaResponse> setHomeAreaV4(@Body SetHomeAreaRequest request);

    @POST("/v4/user/home")
    Observable<ListHomeAreaResponse> listHomeAreaV4(@Body ListHomeAreaRequest request);

    @POST("/v4/user/home")
    Observable<RemoveHomeAreaResponse> removeHomeAreaV4(@Body RemoveHomeAreaRequest request);

}
