/*
 * Declares Retrofit endpoints for reading and writing a device's custom data and for fetching and
 * uploading panorama data. All four methods post to one blob path on the storage host rather than
 * the media host named by the other interfaces here. Only the request body separates the four
 * calls.
 */
package com.velravik.sdk.platform.api;

import com.velravik.sdk.http.annotation.ApiVersion;
import com.velravik.sdk.http.annotation.Host;
import com.velravik.sdk.platform.request.iotdevice.GetDeviceCustomDataRequest;
import com.velravik.sdk.platform.request.iotdevice.GetDevicePanoramaRequest;
import com.velravik.sdk.platform.request.iotdevice.SetDeviceCustomDataRequest;
import com.velravik.sdk.platform.request.iotdevice.UploadDevicePanoramaRequest;
import com.velravik.sdk.platform.response.iotdevice.GetDeviceCustomDataResponse;
import com.velravik.sdk.platform.response.iotdevice.GetDevicePanoramaResponse;
import com.velravik.sdk.platform.response.iotdevice.SetDeviceCustomDataResponse;
import com.velravik.sdk.platform.response.iotdevice.UploadDevicePanoramaResponse;

import rx.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

@ApiVersion(ApiVersion.Version.CMS_V5)
@Host("storage.host.example")
public interface IotBlobServiceInterface {

    /**
     * The query string is part of the annotation text: %1s is not a Retrofit placeholder, and
     * token is given no value here.
     */
    @POST("/api/app/v5/blob?client_id=%1s&token=")
    Observable<GetDeviceCustomDataResponse> getDeviceCustomData(@Body GetDeviceCustomDataRequest request);


    @POST("/api/app/v5/blob?client_id=%1s&token=")
    Observable<GetDevicePanoramaResponse> getDevicePanorama(@Body GetDevicePanoramaRequest request);

    @POST("/api/app/v5/blob?client_id=%1s&token=")
    Observable<SetDeviceCustomDataResponse> setDeviceCustomData(@Body SetDeviceCustomDataRequest request);

    /**
     * IotDeviceServiceInterface.uploadDevicePositionSnap posts to this same path text, but under
     * its own interface's media host.
     */
    @POST("/api/app/v5/blob?client_id=%1s&token=")
    Observable<UploadDevicePanoramaResponse> uploadDevicePanorama(@Body UploadDevicePanoramaRequest request);

}
