/*
 * Declares the v3 Retrofit endpoints for a user's devices: adding, renaming, deleting own or
 * shared devices, sharing with other users, listing who a device is shared to, and setting and
 * listing followed devices. Every method posts its request object to /apiv3/user and returns an
 * Observable. The serialized body alone separates the eight operations.
 */
package com.velravik.sdk.platform.api;

import com.velravik.sdk.http.annotation.ApiVersion;
import com.velravik.sdk.http.annotation.Host;
import com.velravik.sdk.platform.request.device.UserDeleteSharedDevRequest;
import com.velravik.sdk.platform.request.device.UserDeviceAddRequest;
import com.velravik.sdk.platform.request.v5.deviceinfo.UserDeviceDelRequest;
import com.velravik.sdk.platform.request.device.UserDeviceEditRequest;
import com.velravik.sdk.platform.request.device.UserDeviceShareRequest;
import com.velravik.sdk.platform.request.device.UserDevicesShareListRequest;
import com.velravik.sdk.platform.request.device.UserGetLikeRequest;
import com.velravik.sdk.platform.request.device.UserSetLikeRequest;
import com.velravik.sdk.platform.response.device.UserDeleteSharedDevResponse;
import com.velravik.sdk.platform.response.device.UserDeviceAddResponse;
import com.velravik.sdk.platform.response.device.UserDeviceDelResponse;
import com.velravik.sdk.platform.response.device.UserDeviceEditResponse;
import com.velravik.sdk.platform.response.device.UserDeviceShareResponse;
import com.velravik.sdk.platform.response.device.UserDevicesShareListResponse;
import com.velravik.sdk.platform.response.device.UserGetLikeResponse;
import com.velravik.sdk.platform.response.device.UserSetLikeResponse;

import rx.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

@ApiVersion(ApiVersion.Version.CMS_V3)
@Host("media.host.example")
public interface PlatformDeviceServiceInterface {

    /**
     * 接口作用：添加我的设备
     */
    @POST("/apiv3/user")
    Observable<UserDeviceAddResponse> addDevice(@Body UserDeviceAddRequest request);


    /**
     * setDeviceAlias sends a UserDeviceEditRequest. The method name and the request type differ,
     * so search for either when tracing alias changes.
     */
    @POST("/apiv3/user")
    Observable<UserDeviceEditResponse> setDeviceAlias(@Body UserDeviceEditRequest request);



    /**
     * 删除设备由“我”已分享给别人的设备
     */
    @POST("/apiv3/user")
    Observable<UserDeleteSharedDevResponse>  deleteOtherSharedDevice(@Body UserDeleteSharedDevRequest request);


    /**
     * Its request type comes from the request.v5.deviceinfo package, while the response type and
     * the path are the v3 ones used by the other methods here.
     */
    @POST("/apiv3/user")
    Observable<UserDeviceDelResponse>   deleteDevice(@Body UserDeviceDelRequest request);



    /**
     * 接口作用：分享设备给好友
     */
    @POST("/apiv3/user")
    Observable<UserDeviceShareResponse>  shareDevice(@Body UserDeviceShareRequest request);




    /**
     * Lists the users a device has been shared to, using UserDevicesShareListRequest and its
     * matching response.
     */
    @POST("/apiv3/user")
    Observable<UserDevicesShareListResponse> getDeviceShareToUserList(@Body UserDevicesShareListRequest request);

    /**
     * 接口作用：设置设备的关注状态
     */
    @POST("/apiv3/user")
    Observable<UserSetLikeResponse> setDeviceCollection(@Body UserSetLikeRequest request);

    /**
     * Reads back the followed-device list that setDeviceCollection writes, through the Like
     * request and response types.
     */
    @POST("/apiv3/user")
    Observable<UserGetLikeResponse> getDeviceCollectionList(@Body UserGetLikeRequest request);

}
