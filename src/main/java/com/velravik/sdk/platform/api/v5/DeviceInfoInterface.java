/*
 * Retrofit declarations for per-device calls: clearing data, deleting owned or shared devices,
 * alias, permissions, base and detail info, battery, product config, watch reporting and sleep
 * status. All twelve post to one device path and return RxJava 1 Observables, so only the body
 * type tells them apart. Several request and response types come from the device and deviceinfo.v4
 * packages rather than v5.
 */
package com.velravik.sdk.platform.api.v5;

import com.velravik.sdk.http.annotation.ApiVersion;
import com.velravik.sdk.http.annotation.Host;
import com.velravik.sdk.platform.request.device.ClearDeviceDataRequest;
import com.velravik.sdk.platform.request.device.UserDeviceEditRequest;
import com.velravik.sdk.platform.request.deviceinfo.v4.DeviceBaseInfoRequestV4;
import com.velravik.sdk.platform.request.v5.deviceinfo.GetDevClassPermissionRequest;
import com.velravik.sdk.platform.request.v5.deviceinfo.GetDeviceBatteryStatusRequest;
import com.velravik.sdk.platform.request.v5.deviceinfo.GetProductConfigRequest;
import com.velravik.sdk.platform.request.v5.deviceinfo.GetSharedPermissionRequest;
import com.velravik.sdk.platform.request.v5.deviceinfo.ReportDeviceWatchInfoRequest;
import com.velravik.sdk.platform.request.v5.deviceinfo.SetSleepStatusRequest;
import com.velravik.sdk.platform.request.v5.deviceinfo.UserDeviceDelRequest;
import com.velravik.sdk.platform.request.v5.deviceinfo.UserDeviceDetailInfoRequest;
import com.velravik.sdk.platform.request.v5.deviceinfo.UserDeviceShareDelRequest;
import com.velravik.sdk.platform.response.device.ClearDeviceDataResponse;
import com.velravik.sdk.platform.response.device.UserDeviceDelResponse;
import com.velravik.sdk.platform.response.device.UserDeviceEditResponse;
import com.velravik.sdk.platform.response.deviceinfo.v4.DeviceBaseInfoResponseV4;
import com.velravik.sdk.platform.response.v5.deviceinfo.GetDevClassPermissionResponse;
import com.velravik.sdk.platform.response.v5.deviceinfo.GetDeviceBatteryStatusResponse;
import com.velravik.sdk.platform.response.v5.deviceinfo.GetProductConfigResponse;
import com.velravik.sdk.platform.response.v5.deviceinfo.GetSharedPermissionResponse;
import com.velravik.sdk.platform.response.v5.deviceinfo.ReportDeviceWatchInfoResponse;
import com.velravik.sdk.platform.response.v5.deviceinfo.SetSleepStatusResponse;
import com.velravik.sdk.platform.response.v5.deviceinfo.UserDeviceDetailInfoResponse;
import com.velravik.sdk.platform.response.v5.deviceinfo.UserDeviceShareDelResponse;
import retrofit2.http.Body;
import retrofit2.http.POST;
import rx.Observable;

@ApiVersion(ApiVersion.Version.CMS_V5)
@Host("video-cms.example")
public interface DeviceInfoInterface {

    /**
     * Both types come from the device packages, not v5.
     */
    @POST("/v5/device?client_id=%1s&token=")
    Observable<ClearDeviceDataResponse> clearDeviceData(@Body ClearDeviceDataRequest request);

    /**
     * Mixed packages: the request is from request.v5.deviceinfo and the response from
     * response.device.
     */
    @POST("/v5/device?client_id=%1s&token=")
    Observable<UserDeviceDelResponse> delDevice(@Body UserDeviceDelRequest request);

    /**
     * Shared-device counterpart of delDevice, with both types from v5.deviceinfo.
     */
    @POST("/v5/device?client_id=%1s&token=")
    Observable<UserDeviceShareDelResponse> delSharedDevice(@Body UserDeviceShareDelRequest request);

    /**
     * Separate from getSharedPermission, which has its own request and response types.
     */
    @POST("/v5/device?client_id=%1s&token=")
    Observable<GetDevClassPermissionResponse> getDevClassPermission(@Body GetDevClassPermissionRequest request);

    /**
     * Uses the V4 request and response types from deviceinfo.v4 while posting to the v5 path.
     */
    @POST("/v5/device?client_id=%1s&token=")
    Observable<DeviceBaseInfoResponseV4> getDeviceBaseInfo(@Body DeviceBaseInfoRequestV4 request);

    @POST("/v5/device?client_id=%1s&token=")
    Observable<GetDeviceBatteryStatusResponse> getDeviceBatteryStatus(@Body GetDeviceBatteryStatusRequest request);

    /**
     * Detail info uses the v5 UserDeviceDetailInfo types, distinct from the V4 base-info call.
     */
    @POST("/v5/device?client_id=%1s&token=")
    Observable<UserDeviceDetailInfoResponse> getDeviceDetailInfo(@Body UserDeviceDetailInfoRequest request);

    @POST("/v5/device?client_id=%1s&token=")
    Observable<GetProductConfigResponse> getProductConfig(@Body GetProductConfigRequest request);

    @POST("/v5/device?client_id=%1s&token=")
    Observable<GetSharedPermissionResponse> getSharedPermission(@Body GetSharedPermissionRequest request);

    @POST("/v5/device?client_id=%1s&token=")
    Observable<ReportDeviceWatchInfoResponse> reportDeviceWatchInfo(@Body ReportDeviceWatchInfoRequest request);

    /**
     * The alias travels in a UserDeviceEditRequest from the device package.
     */
    @POST("/v5/device?client_id=%1s&token=")
    Observable<UserDeviceEditResponse> setDeviceAlias(@Body UserDeviceEditRequest request);

    /**
     * Sleep status has only a setter here; no matching read call is declared.
     */
    @POST("/v5/device?client_id=%1s&token=")
    Observable<SetSleepStatusResponse> setSleepStatus(@Body SetSleepStatusRequest request);
}
