package com.velravik.sdk.romupgrade.iot;

import com.velravik.sdk.http.annotation.ApiVersion;
import com.velravik.sdk.http.annotation.Host;

import rx.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 固件升级---IoT设备接口
 */

@Host("video-cms.cloud.example")
@ApiVersion(ApiVersion.Version.CMS_V5)
public interface IoTRomUpgradeInterface {

    /**
     * 固件检测---IoT设备接口
     *
     * @return 检测结果
     */
    @POST("/v5/iot_user_device?client_id=%1s&token=")
    Observable<IoTRomCheckResponse> iotCheckRom(@Body IoTRomCheckRequest request);

    /**
     * 指令IoT设备开始升级
     *
     * @return 结果
     */
    @POST("/v5/iot_user_device?client_id=%1s&token=")
    Observable<IoTRomUpdateResponse> iotUpdateRom(@Body IoTRomUpdateRequest request);


}
