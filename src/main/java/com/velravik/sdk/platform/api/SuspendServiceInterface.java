/*
 * Retrofit declarations that post a device online-info request or a suspend request to one device
 * path, each returning an RxJava 1 Observable of its typed response.
 */
package com.velravik.sdk.platform.api;

import com.velravik.sdk.http.annotation.ApiVersion;
import com.velravik.sdk.http.annotation.Host;
import com.velravik.sdk.platform.request.device.GetDeviceOnlineInoRequest;
import com.velravik.sdk.platform.request.device.SetSuspendRequest;
import com.velravik.sdk.platform.response.device.SetSuspendResponse;
import com.velravik.sdk.platform.response.v5.deviceinfo.GetDeviceOnlineInfoResponse;
import retrofit2.http.Body;
import retrofit2.http.POST;
import rx.Observable;

@ApiVersion(ApiVersion.Version.CMS_V5)
@Host("video-cms.example")
public interface SuspendServiceInterface {

    /**
     * The request comes from request.device and the response from response.v5.deviceinfo; only the
     * body type separates this call from setSuspend.
     */
    @POST("/v5/device?client_id=%1s&token=")
    Observable<GetDeviceOnlineInfoResponse> getDeviceOnlineInfo(@Body GetDeviceOnlineInoRequest request);

    @POST("/v5/device?client_id=%1s&token=")
    Observable<SetSuspendResponse> setSuspend(@Body SetSuspendRequest request);
}
