/*
 * Declares one Retrofit POST that sends a RomUpdateRequestV4 body and yields an Observable of
 * RomUpdateResponseV4.
 */
package com.velravik.sdk.platform.api;

import com.velravik.sdk.http.annotation.ApiVersion;
import com.velravik.sdk.http.annotation.Host;
import com.velravik.sdk.platform.request.romupdate.RomUpdateRequestV4;
import com.velravik.sdk.platform.response.romupdate.RomUpdateResponseV4;

import rx.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

@ApiVersion(ApiVersion.Version.CMS_V5)
@Host("media.host.example")
public interface RomUpdateServiceV4Interface {

    /**
     * Unlike the other CMS_V5 paths, this one carries no client_id or token query text.
     */
    @POST("/v4/iot_user_device")
    Observable<RomUpdateResponseV4> romUpdateV4(@Body RomUpdateRequestV4 request);

}
