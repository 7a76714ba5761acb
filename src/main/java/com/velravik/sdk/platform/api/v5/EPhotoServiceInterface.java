/*
 * Declares one CMS v5 Retrofit call that posts a GetPhonePutInfoRequest as the body and emits the
 * decoded GetPhonePutInfoResponse through an RxJava 1 Observable.
 */
package com.velravik.sdk.platform.api.v5;

import com.velravik.sdk.http.annotation.ApiVersion;
import com.velravik.sdk.http.annotation.Host;
import com.velravik.sdk.platform.request.v5.ephone.GetPhonePutInfoRequest;
import com.velravik.sdk.platform.response.v5.ephone.GetPhonePutInfoResponse;

import rx.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

@ApiVersion(ApiVersion.Version.CMS_V5)
@Host("video-cms.example")
public interface EPhotoServiceInterface {
    /**
     * This path starts with /apiv5/cloud_service rather than the /v5 prefix used by the device and
     * message interfaces.
     */
    @POST("/apiv5/cloud_service?client_id=%1s&token=")
    Observable<GetPhonePutInfoResponse> getEPhotoPutInfo(@Body GetPhonePutInfoRequest getEPhotoPutInfoRequest);
}
