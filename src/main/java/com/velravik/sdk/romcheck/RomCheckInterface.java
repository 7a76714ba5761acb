package com.velravik.sdk.romcheck;

import com.velravik.sdk.http.annotation.ApiVersion;
import com.velravik.sdk.http.annotation.Host;

import rx.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 检测更新接口
 */
@Host("video-cms.cloud.example")
@ApiVersion(ApiVersion.Version.CMS_V5)
public interface RomCheckInterface {

    /**
     * 固件检测
     *
     * @return 检测结果
     */
    @POST("/v5/device?client_id=%1s&token=")
    Observable<RomCheckResponse> checkRom(@Body RomCheckRequest request);

}
