/*
 * Declares one Retrofit POST that checks a device's ROM version by sending a CheckDeviceRomRequest
 * to /apiv3/user.
 */
package com.velravik.sdk.platform.api;

import com.velravik.sdk.http.annotation.ApiVersion;
import com.velravik.sdk.http.annotation.Host;
import com.velravik.sdk.platform.request.romupdate.CheckDeviceRomRequest;
import com.velravik.sdk.platform.response.romupdate.CheckDeviceRomResponse;

import rx.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * RomUpdateServiceV4Interface posts RomUpdateRequestV4 to a separate path under a different
 * version annotation.
 */
@ApiVersion(ApiVersion.Version.CMS_V3)
@Host("media.host.example")
public interface RomUpdateServiceV3Interface {

    /**
     * 查询设备ROM版本信息
     */
    @POST("/apiv3/user")
    Observable<CheckDeviceRomResponse> checkDeviceRomVersion(@Body CheckDeviceRomRequest request);

}
