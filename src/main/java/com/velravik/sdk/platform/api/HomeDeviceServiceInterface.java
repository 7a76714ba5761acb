/*
 * Declares Retrofit endpoints to add, update and remove devices within a home, each posting its
 * request object as the body to one shared path and returning an Observable of the matching
 * response.
 */
package com.velravik.sdk.platform.api;

import com.velravik.sdk.http.annotation.ApiVersion;
import com.velravik.sdk.http.annotation.Host;
import com.velravik.sdk.platform.request.homedevice.AddHomeDeviceRequest;
import com.velravik.sdk.platform.request.homedevice.RemoveHomeDeviceRequest;
import com.velravik.sdk.platform.request.homedevice.SetHomeDeviceRequest;
import com.velravik.sdk.platform.response.homedevice.AddHomeDeviceResponse;
import com.velravik.sdk.platform.response.homedevice.RemoveHomeDeviceResponse;
import com.velravik.sdk.platform.response.homedevice.SetHomeDeviceResponse;

import rx.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

@ApiVersion(ApiVersion.Version.CMS_V4)
@Host("media.host.example")
public interface HomeDeviceServiceInterface {

    /**
     * Implicitly public static final, so it is a constant usable in the annotations. It holds the
     * same text as FamilyRelationshipServiceInterface.path but is a separate constant, so changing
     * one leaves the other as it was.
     */
    String path = "/v4/user/home";

    @POST(path)
    Observable<AddHomeDeviceResponse> addHomeDeviceV4(@Body AddHomeDeviceRequest request);

    @POST(path)
    Observable<SetHomeDeviceResponse> setHomeDeviceV4(@Body SetHomeDeviceRequest request);

    @POST(path)
    Observable<RemoveHomeDeviceResponse> removeHomeDeviceV4(@Body RemoveHomeDeviceRequest request);

}
