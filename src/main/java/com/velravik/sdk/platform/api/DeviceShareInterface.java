/*
 * Retrofit declarations for the device-sharer list, delete and share-or-cancel requests. Each
 * posts its request object as the body and returns an RxJava 1 Observable of the matching response
 * type.
 */
package com.velravik.sdk.platform.api;

import com.velravik.sdk.http.annotation.ApiVersion;
import com.velravik.sdk.http.annotation.Host;
import com.velravik.sdk.platform.share.DelDeviceSharerRequest;
import com.velravik.sdk.platform.share.DelDeviceSharerResponse;
import com.velravik.sdk.platform.share.ListDeviceSharerRequest;
import com.velravik.sdk.platform.share.ListDeviceSharerResponse;
import com.velravik.sdk.platform.share.UserDeviceShareRequest;
import com.velravik.sdk.platform.share.UserDeviceShareResponse;
import retrofit2.http.Body;
import retrofit2.http.POST;
import rx.Observable;

@ApiVersion(ApiVersion.Version.CMS_V5)
@Host("video-cms.example")
public interface DeviceShareInterface {

    /**
     * All three use one path, so only the body type tells the calls apart; the query keeps a
     * literal %1s for client_id and an empty token.
     */
    @POST("/v5/user?client_id=%1s&token=")
    Observable<DelDeviceSharerResponse> delDeviceSharedUser(@Body DelDeviceSharerRequest request);

    @POST("/v5/user?client_id=%1s&token=")
    Observable<ListDeviceSharerResponse> getDeviceSharedUser(@Body ListDeviceSharerRequest request);

    @POST("/v5/user?client_id=%1s&token=")
    Observable<UserDeviceShareResponse> ownerShareOrCancelDevice(@Body UserDeviceShareRequest request);
}
