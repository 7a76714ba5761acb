/*
 * Retrofit declarations for client-level calls: update check, manual URL, region codes, demo video
 * address and position info. All six share the /v5/client path. Unlike the other interfaces here,
 * each path carries a fixed non-empty token text rather than an empty token.
 */
package com.velravik.sdk.platform.api.v5;

import com.velravik.sdk.http.annotation.ApiVersion;
import com.velravik.sdk.http.annotation.Host;
import com.velravik.sdk.platform.request.v5.client.AppUpdateCheckRequest;
import com.velravik.sdk.platform.request.v5.client.GetAppManualUrlRequest;
import com.velravik.sdk.platform.request.v5.client.GetCurrentRegionCodeRequest;
import com.velravik.sdk.platform.request.v5.client.GetDemoVideoAddressRequest;
import com.velravik.sdk.platform.request.v5.client.GetPosInfoRequest;
import com.velravik.sdk.platform.request.v5.client.GetRegionCodesRequest;
import com.velravik.sdk.platform.response.v5.client.AppUpdateCheckResponse;
import com.velravik.sdk.platform.response.v5.client.GetAppManualUrlResponse;
import com.velravik.sdk.platform.response.v5.client.GetCurrentRegionCodeResponse;
import com.velravik.sdk.platform.response.v5.client.GetDemoVideoAddressResponse;
import com.velravik.sdk.platform.response.v5.client.GetPosInfoResponse;
import com.velravik.sdk.platform.response.v5.client.GetRegionCodesResponse;
import retrofit2.http.Body;
import retrofit2.http.POST;
import rx.Observable;

@ApiVersion(ApiVersion.Version.CMS_V5)
@Host("video-cms.example")
public interface ClientServiceInterface {

    /**
     * Returns an Observable whose request is sent only when subscribed, with the request object
     * serialized as the body.
     */
    @POST("/v5/client?client_id=%1s&token=0.notoken")
    Observable<AppUpdateCheckResponse> appUpdateCheck(@Body AppUpdateCheckRequest request);

    @POST("/v5/client?client_id=%1s&token=0.notoken")
    Observable<GetAppManualUrlResponse> getAppManualUrl(@Body GetAppManualUrlRequest request);

    /**
     * Kept apart from getRegionCodes, which has its own plural request and response types.
     */
    @POST("/v5/client?client_id=%1s&token=0.notoken")
    Observable<GetCurrentRegionCodeResponse> getCurrentRegionCode(@Body GetCurrentRegionCodeRequest request);

    @POST("/v5/client?client_id=%1s&token=0.notoken")
    Observable<GetDemoVideoAddressResponse> getDemoVideoAddress(@Body GetDemoVideoAddressRequest request);

    /**
     * Shares the path and token with the rest; only the GetPosInfo body marks it.
     */
    @POST("/v5/client?client_id=%1s&token=0.notoken")
    Observable<GetPosInfoResponse> getPosInfo(@Body GetPosInfoRequest request);

    @POST("/v5/client?client_id=%1s&token=0.notoken")
    Observable<GetRegionCodesResponse> getRegionCodes(@Body GetRegionCodesRequest request);
}
