package com.velravik.sdk.platform.api.v5;

import com.velravik.sdk.http.annotation.ApiVersion;
import com.velravik.sdk.http.annotation.Host;
import com.velravik.sdk.platform.request.v5.message.AddFaceUserRequestV5;
import com.velravik.sdk.platform.request.v5.message.DeleteFaceUserRequestV5;
import com.velravik.sdk.platform.request.v5.message.FaceUserInfoRequestV5;
import com.velravik.sdk.platform.request.v5.message.GetFaceListRequestV5;
import com.velravik.sdk.platform.request.v5.message.GetFaceUserRequestStatusV5;
import com.velravik.sdk.platform.request.v5.message.UpdateFaceRequestStatusV5;
import com.velravik.sdk.platform.request.v5.message.UpdateFaceUserRequestV5;
import com.velravik.sdk.platform.response.v5.message.DeleteFaceUserResponse;
import com.velravik.sdk.platform.response.v5.message.FaceRStatusResponse;
import com.velravik.sdk.platform.response.v5.message.FaceUserInfoResponse;
import com.velravik.sdk.platform.response.v5.message.FaceUserListResponse;
import com.velravik.sdk.platform.response.v5.message.GetHQfrsAddUserResponse;
import com.velravik.sdk.platform.response.v5.message.UpdateFaceUserResponse;
import com.velravik.sdk.platform.response.v5.message.UpdateFaceUserRsStatusResponse;

import rx.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 人脸检测接口
 */
@ApiVersion(ApiVersion.Version.CMS_V5)
@Host("video-cms.example")
public interface FaceDetectInterface {

    // frs接口，添加用户信息和人脸信息
    @POST("/api/app/v5/com/vendor/ai?client_id=%1s&token=")
    public Observable<GetHQfrsAddUserResponse> HQfrsAddFaceUserV5(@Body AddFaceUserRequestV5 request);

    // frs接口，获取用户信息
    @POST("/api/app/v5/com/vendor/ai?client_id=%1s&token=")
    public Observable<FaceUserInfoResponse> HQfrsFaceUserInfo(@Body FaceUserInfoRequestV5 request);

    // frs接口，获取用户信息列表
    @POST("/api/app/v5/com/vendor/ai?client_id=%1s&token=")
    public Observable<FaceUserListResponse> getHQfrsListV5(@Body GetFaceListRequestV5 request);

    // frs接口，删除用户
    @POST("/api/app/v5/com/vendor/ai?client_id=%1s&token=")
    public Observable<DeleteFaceUserResponse> HQfrsDelFaceUser(@Body DeleteFaceUserRequestV5 request);

    // frs接口，获取人脸识别状态
    @POST("/api/app/v5/com/vendor/ai?client_id=%1s&token=")
    public Observable<FaceRStatusResponse> HQfrsGetFaceRStatus(@Body GetFaceUserRequestStatusV5 request);

    // frs接口，修改人脸识别状态
    @POST("/api/app/v5/com/vendor/ai?client_id=%1s&token=")
    public Observable<UpdateFaceUserRsStatusResponse> HQfrsUpdateFaceRStatus(@Body UpdateFaceRequestStatusV5 request);

    // frs接口，编辑用户
    @POST("/api/app/v5/com/vendor/ai?client_id=%1s&token=")
    public Observable<UpdateFaceUserResponse> HQfrsUpdateFaceUserV5(@Body UpdateFaceUserRequestV5 request);
}
