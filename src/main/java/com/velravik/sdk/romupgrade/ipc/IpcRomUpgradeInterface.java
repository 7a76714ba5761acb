package com.velravik.sdk.romupgrade.ipc;

import com.velravik.sdk.http.annotation.ApiVersion;
import com.velravik.sdk.http.annotation.Host;

import rx.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Ipc固件升级接口
 */

@Host("video-cms.cloud.example")
@ApiVersion(ApiVersion.Version.CMS_V5)
public interface IpcRomUpgradeInterface {

    /**
     * 检测ipc设备固件更新---ipc设备
     *
     * @return 检测结果
     */
    @POST("/v4/user/device")
    Observable<IpcRomCheckResponse> ipcCheckRom(@Body IpcRomCheckRequest request);

    /**
     * 指令Ipc设备开始下载固件
     *
     * @return 下载结果
     */
    @POST("/v5/iot_user_device?client_id=%1s&token=")
    Observable<IpcRomDownloadResponse> ipcDownloadRom(@Body IpcRomDownloadRequest request);

    /**
     * 指令Ipc设备开始升级
     *
     * @return 升级结果
     */
    @POST("/v5/iot_user_device?client_id=%1s&token=")
    Observable<IpcRomUpdateResponse> ipcUpdateRom(@Body IpcRomUpdateRequest request);


}
