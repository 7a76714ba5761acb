package com.velravik.sdk.platform.api.v5;

import com.velravik.sdk.http.annotation.ApiVersion;
import com.velravik.sdk.http.annotation.Host;
import com.velravik.sdk.platform.request.v5.message.AddUserFaceRequestV5;
import com.velravik.sdk.platform.request.v5.message.DeleteUserFaceImageRequestV5;
import com.velravik.sdk.platform.request.v5.message.DeleteUserFaceInfoRequestV5;
import com.velravik.sdk.platform.request.v5.message.GetDevMsgAbxIdsRequest;
import com.velravik.sdk.platform.request.v5.message.GetUserFaceFuncStatusRequestV5;
import com.velravik.sdk.platform.request.v5.message.GetUserFaceListRequestV5;
import com.velravik.sdk.platform.request.v5.message.QueryDevMsgIdsInfosRequest;
import com.velravik.sdk.platform.request.v5.message.QueryUserFaceInfosRequestV5;
import com.velravik.sdk.platform.request.v5.message.UpdateUserFaceFuncStatusRequestV5;
import com.velravik.sdk.platform.request.v5.message.UpdateUserFaceInfoRequestV5;
import com.velravik.sdk.platform.request.v5.message.UploadUserFaceImgRequest;
import com.velravik.sdk.platform.response.v5.message.AddUserFaceResponse;
import com.velravik.sdk.platform.response.v5.message.DeleteFaceUserImageResponse;
import com.velravik.sdk.platform.response.v5.message.DeleteFaceUserResponse;
import com.velravik.sdk.platform.response.v5.message.GetDevMsgAbxIdsResponse;
import com.velravik.sdk.platform.response.v5.message.GetUserFaceFuncStatusResponse;
import com.velravik.sdk.platform.response.v5.message.GetUserFaceListResponse;
import com.velravik.sdk.platform.response.v5.message.QueryDevMsgIdsInfosResponse;
import com.velravik.sdk.platform.response.v5.message.QueryUserFaceInfosResponse;
import com.velravik.sdk.platform.response.v5.message.UpdateUserFaceFuncStatusResponse;
import com.velravik.sdk.platform.response.v5.message.UpdateUserFaceInfoResponse;
import com.velravik.sdk.platform.response.v5.message.UploadUserFaceImgResponse;

import rx.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 人脸检测接口
 */
@ApiVersion(ApiVersion.Version.CMS_V5)
@Host("video-cms.example")
public interface FaceServiceInterface {
    /**
     *******添加人脸********************************
     */

    // 添加用户信息和人脸信息
    @POST("/api/app/v5/com/vendor/ai?client_id=%1s&token=")
    public Observable<AddUserFaceResponse> HQfrsAddFaceUserV5(@Body AddUserFaceRequestV5 request);

    // 上传人脸图片
    @POST("/api/app/v5/com/vendor/ai?client_id=%1s&token=")
    public Observable<UploadUserFaceImgResponse> HQfrsUploadFaceImg(@Body UploadUserFaceImgRequest request);

    /**
     *******删除人脸********************************
     */
    // 删除用户信息
    @POST("/api/app/v5/com/vendor/ai?client_id=%1s&token=")
    public Observable<DeleteFaceUserResponse> HQfrsDelFaceUser(@Body DeleteUserFaceInfoRequestV5 request);

    // 删除用户人脸图片
    @POST("/api/app/v5/com/vendor/ai?client_id=%1s&token=")
    public Observable<DeleteFaceUserImageResponse> HQfrsDelUserFacer(@Body DeleteUserFaceImageRequestV5 request);

    /**
     *******修改人脸信息********************************
     */

    // 编辑用户信息
    @POST("/api/app/v5/com/vendor/ai?client_id=%1s&token=")
    public Observable<UpdateUserFaceInfoResponse> HQfrsUpdateFaceUserV5(@Body UpdateUserFaceInfoRequestV5 request);

    // 修改用户人脸功能信息
    @POST("/api/app/v5/com/vendor/ai?client_id=%1s&token=")
    public Observable<UpdateUserFaceFuncStatusResponse> HQfrsUpdateFaceRStatus(@Body UpdateUserFaceFuncStatusRequestV5 request);


    /**
     *******查询人脸信息********************************
     */

    // 获取用户人脸信息
    @POST("/api/app/v5/com/vendor/ai?client_id=%1s&token=")
    public Observable<QueryUserFaceInfosResponse> HQfrsFaceUserInfo(@Body QueryUserFaceInfosRequestV5 request);

    // 获取用户人脸功能状态
    @POST("/api/app/v5/com/vendor/ai?client_id=%1s&token=")
    public Observable<GetUserFaceFuncStatusResponse> HQfrsGetFaceRStatus(@Body GetUserFaceFuncStatusRequestV5 request);

    // 获取  用户列表
    @POST("/api/app/v5/com/vendor/ai?client_id=%1s&token=")
    public Observable<GetUserFaceListResponse> getHQfrsListV5(@Body GetUserFaceListRequestV5 request);

    // 获取消息列表截图信息
    @POST("/api/app/v5/com/vendor/ai?client_id=%1s&token=")
    public Observable<GetDevMsgAbxIdsResponse> HQfrsGetDevMsgIdxAbs(@Body GetDevMsgAbxIdsRequest request);

    // 获取多个msgId的截图
    @POST("/api/app/v5/com/vendor/ai?client_id=%1s&token=")
    public Observable<QueryDevMsgIdsInfosResponse> HQfrsQueryDevMsgIdxInfos(@Body QueryDevMsgIdsInfosRequest request);
}
