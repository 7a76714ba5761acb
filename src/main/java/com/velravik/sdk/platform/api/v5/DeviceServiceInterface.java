/*
 * Declares the CMS v5 device endpoints as a Retrofit interface: each method sends its request
 * object as the POST body and returns an RxJava 1 Observable of the decoded response type. All
 * eleven methods post to the same URL, so only the body type separates one operation from another.
 * The client chooses how the reply is decoded by choosing the method. No state is kept here, and
 * calls may be made in any order.
 */
package com.velravik.sdk.platform.api.v5;

import com.velravik.sdk.http.annotation.ApiVersion;
import com.velravik.sdk.http.annotation.Host;
import com.velravik.sdk.platform.request.device.GetAssuranceServiceRequest;
import com.velravik.sdk.platform.request.device.GetDeviceGalleryIdRequest;
import com.velravik.sdk.platform.request.device.GetHilinkCorrectDeviceIdRequest;
import com.velravik.sdk.platform.request.device.GetSpeedMeasurerInfoRequest;
import com.velravik.sdk.platform.request.device.GetSubDeviceListRequest;
import com.velravik.sdk.platform.request.device.PlugGetDeviceSharePermissionRequest;
import com.velravik.sdk.platform.request.device.PlugSetDeviceSharePermissionRequest;
import com.velravik.sdk.platform.request.device.UserDeviceAddRequest;
import com.velravik.sdk.platform.request.device.UserDeviceListRequest;
import com.velravik.sdk.platform.request.v5.deviceinfo.PlugGetDeviceInfoRequest;
import com.velravik.sdk.platform.response.device.GetAssuranceServiceResponse;
import com.velravik.sdk.platform.response.device.GetDeviceGalleryIdResponse;
import com.velravik.sdk.platform.response.device.GetHilinkCorrectDeviceIdResponse;
import com.velravik.sdk.platform.response.device.GetSpeedMeasurerInfoResponse;
import com.velravik.sdk.platform.response.device.PlugGetDeviceSharePermissionResponse;
import com.velravik.sdk.platform.response.device.PlugSetDeviceSharePermissionResponse;
import com.velravik.sdk.platform.response.device.SubDeviceListResponse;
import com.velravik.sdk.platform.response.device.UserDeviceAddResponse;
import com.velravik.sdk.platform.response.device.UserDeviceListResponse;
import com.velravik.sdk.platform.response.v5.deviceinfo.PlugGetDeviceInfoListResponse;
import com.velravik.sdk.platform.response.v5.deviceinfo.PlugGetDeviceInfoResponse;

import rx.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Tags the whole interface with the CMS_V5 version and this host value; no method carries its own,
 * so every method below shares both.
 */
@ApiVersion(ApiVersion.Version.CMS_V5)
@Host("video-cms.example")
public interface DeviceServiceInterface {

    /**
     * The leading slash makes Retrofit resolve this path from the root of the base URL. The %1s in
     * client_id is not a Retrofit placeholder, since those use {name}, so Retrofit does not fill
     * it, and token is written with no value.
     */
    @POST("/v5/device?client_id=%1s&token=")
    Observable<UserDeviceListResponse> getDeviceList(@Body UserDeviceListRequest request);

    /**
     * With Retrofit's RxJava adapter the Observable is cold: no request goes out until something
     * subscribes, and each new subscription sends the POST again.
     */
    @POST("/v5/device?client_id=%1s&token=")
    Observable<PlugGetDeviceInfoResponse> getPlugDeviceInfo(@Body PlugGetDeviceInfoRequest request);

    /**
     * Takes the same request type as getPlugDeviceInfo at the same URL; only the return type
     * differs, so the reply is decoded as a list response instead of a single-device one.
     */
    @POST("/v5/device?client_id=%1s&token=")
    Observable<PlugGetDeviceInfoListResponse> getPlugDeviceListInfo(@Body PlugGetDeviceInfoRequest request);

    /**
     * HTTP failures and decode errors reach the subscriber through onError, not as a response
     * object.
     */
    @POST("/v5/device?client_id=%1s&token=")
    Observable<UserDeviceAddResponse> addDevice(@Body UserDeviceAddRequest request);

    @POST("/v5/device?client_id=%1s&token=")
    Observable<SubDeviceListResponse> getSubDeviceList(@Body GetSubDeviceListRequest request);

    @POST("/v5/device?client_id=%1s&token=")
    Observable<GetAssuranceServiceResponse> getAssuranceService(@Body GetAssuranceServiceRequest request);

    @POST("/v5/device?client_id=%1s&token=")
    Observable<GetDeviceGalleryIdResponse> getDeviceGalleryId(@Body GetDeviceGalleryIdRequest request);

    /**
     * The get and set share-permission calls differ only in the request and response classes,
     * since the path is the same.
     */
    @POST("/v5/device?client_id=%1s&token=")
    Observable<PlugGetDeviceSharePermissionResponse> plugGetDeviceSharePermission(@Body PlugGetDeviceSharePermissionRequest request);

    @POST("/v5/device?client_id=%1s&token=")
    Observable<PlugSetDeviceSharePermissionResponse> plugSetDeviceSharePermission(@Body PlugSetDeviceSharePermissionRequest request);

    @POST("/v5/device?client_id=%1s&token=")
    Observable<GetSpeedMeasurerInfoResponse> getSpeedMeasurerInfo(@Body GetSpeedMeasurerInfoRequest request);

    @POST("/v5/device?client_id=%1s&token=")
    Observable<GetHilinkCorrectDeviceIdResponse> getHilinkCorrectDeviceId(@Body GetHilinkCorrectDeviceIdRequest request);
}
