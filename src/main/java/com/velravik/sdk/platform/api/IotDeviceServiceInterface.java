/*
 * Declares Retrofit endpoints for IoT devices: managing infrared sub-devices under a hub, reading
 * and setting visit points, fetching commands, running a command, reading statistics and report
 * data, and uploading a position snapshot. Every method posts its request object as the body and
 * returns an Observable, but the paths fall into four groups. The iot-user-device-v2 path serves
 * hub sub-devices and visit points; /v5/device serves commands, statistics and report data;
 * /v5/iot_user_device serves running commands; and the blob path serves the snapshot. Within a
 * group the body is the only difference between calls.
 */
package com.velravik.sdk.platform.api;

import com.velravik.sdk.http.annotation.ApiVersion;
import com.velravik.sdk.http.annotation.Host;
import com.velravik.sdk.platform.request.iotdevice.EditInfraredDeviceRequest;
import com.velravik.sdk.platform.request.iotdevice.GetDataStatisticsRequest;
import com.velravik.sdk.platform.request.iotdevice.GetDeviceCmdRequest;
import com.velravik.sdk.platform.request.iotdevice.GetDeviceReportDataRequest;
import com.velravik.sdk.platform.request.iotdevice.GetDeviceVisitPointRequest;
import com.velravik.sdk.platform.request.iotdevice.InfraredHubAddDeviceRequest;
import com.velravik.sdk.platform.request.iotdevice.InfraredHubDelDeviceRequest;
import com.velravik.sdk.platform.request.iotdevice.InfraredHubListDevicesRequest;
import com.velravik.sdk.platform.request.iotdevice.IotRunCmdRequest;
import com.velravik.sdk.platform.request.iotdevice.SetDeviceVisitPointRequest;
import com.velravik.sdk.platform.request.iotdevice.UploadDevicePositionSnapRequest;
import com.velravik.sdk.platform.response.iotdevice.EditInfraredDeviceResponse;
import com.velravik.sdk.platform.response.iotdevice.GetDataStatisticsResponse;
import com.velravik.sdk.platform.response.iotdevice.GetDeviceCmdResponse;
import com.velravik.sdk.platform.response.iotdevice.GetDeviceReportDataResponse;
import com.velravik.sdk.platform.response.iotdevice.GetDeviceVisitPointResponse;
import com.velravik.sdk.platform.response.iotdevice.InfraredHubAddDeviceResponse;
import com.velravik.sdk.platform.response.iotdevice.InfraredHubDelDeviceResponse;
import com.velravik.sdk.platform.response.iotdevice.InfraredHubListDevicesResponse;
import com.velravik.sdk.platform.response.iotdevice.IotRunCmdResponse;
import com.velravik.sdk.platform.response.iotdevice.SetDeviceVisitPointResponse;
import com.velravik.sdk.platform.response.iotdevice.UploadDevicePositionSnapResponse;

import rx.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

@ApiVersion(ApiVersion.Version.CMS_V5)
@Host("media.host.example")
public interface IotDeviceServiceInterface {

    /**
     * The first six methods share this path. Like the rest, it carries client_id and token inside
     * the query text, and Retrofit leaves %1s as written.
     */
    @POST("/api/app/v5/iot-user-device-v2?client_id=%1s&token=")
    Observable<InfraredHubAddDeviceResponse> addInfraredSubDevice(@Body InfraredHubAddDeviceRequest request);

    /**
     * delete infrared sub device(s)
     */
    @POST("/api/app/v5/iot-user-device-v2?client_id=%1s&token=")
    Observable<InfraredHubDelDeviceResponse> deleteInfraredSubDevices(@Body InfraredHubDelDeviceRequest request);

    /**
     * 获取子设备信息
     */
    @POST("/api/app/v5/iot-user-device-v2?client_id=%1s&token=")
    Observable<InfraredHubListDevicesResponse> listInfraredSubDevices(@Body InfraredHubListDevicesRequest request);

    @POST("/api/app/v5/iot-user-device-v2?client_id=%1s&token=")
    Observable<EditInfraredDeviceResponse> editInfraredSubDevice(@Body EditInfraredDeviceRequest request);


    /**
     * Getting and setting visit points go through the same path as the infrared hub calls rather
     * than a separate one.
     */
    @POST("/api/app/v5/iot-user-device-v2?client_id=%1s&token=")
    Observable<GetDeviceVisitPointResponse> getDeviceVisitPoint(@Body GetDeviceVisitPointRequest request);


    @POST("/api/app/v5/iot-user-device-v2?client_id=%1s&token=")
    Observable<SetDeviceVisitPointResponse> setDeviceVisitPoint(@Body SetDeviceVisitPointRequest request);




    /**
     * This path has no /api/app prefix, unlike the methods above. getDataStatistics and
     * getDeviceReportData post to it as well.
     */
    @POST("/v5/device?client_id=%1s&token=")
    Observable<GetDeviceCmdResponse> getDeviceCmd(@Body GetDeviceCmdRequest request);

    /**
     * iotRunCmd is the only method here on /v5/iot_user_device, which uses an underscore where the
     * paths above use hyphens.
     */
    @POST("/v5/iot_user_device?client_id=%1s&token=")
    Observable<IotRunCmdResponse> iotRunCmd(@Body IotRunCmdRequest request);

    @POST("/v5/device?client_id=%1s&token=")
    Observable<GetDataStatisticsResponse> getDataStatistics(@Body GetDataStatisticsRequest request);

    /**
     * Posts to the blob path that IotBlobServiceInterface uses, but on this interface's media host
     * rather than the storage host.
     */
    @POST("/api/app/v5/blob?client_id=%1s&token=")
    Observable<UploadDevicePositionSnapResponse> uploadDevicePositionSnap(@Body UploadDevicePositionSnapRequest request);

    @POST("/v5/device?client_id=%1s&token=")
    Observable<GetDeviceReportDataResponse> getDeviceReportData(@Body GetDeviceReportDataRequest request);
}
