/*
 * Declares the CMS v5 message calls as a Retrofit interface. They cover read status and read time,
 * device message lists, summaries and deletion, cloud clips, system messages, VOIP and doorbell
 * state, push settings and one device-share call. Each method sends its request object as the POST
 * body and returns an RxJava 1 Observable of the decoded reply. The request is sent only when that
 * Observable is subscribed. Every method except handleDeviceShare posts to /v5/msg, so on that
 * path the body type alone separates the operations. No state is shared, and no call order is
 * imposed.
 */
package com.velravik.sdk.platform.api.v5;

import com.velravik.sdk.http.annotation.ApiVersion;
import com.velravik.sdk.http.annotation.Host;
import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.cloud.UserDeviceClipsListRequest;
import com.velravik.sdk.platform.request.message.v3.HandleDeviceShareRequestV3;
import com.velravik.sdk.platform.request.v5.message.DelDevMsgRequest;
import com.velravik.sdk.platform.request.v5.message.DeleteDeviceMsgRequest;
import com.velravik.sdk.platform.request.v5.message.DeleteSystemMsgRequestV5;
import com.velravik.sdk.platform.request.v5.message.GetDevMsgAbstractRequest;
import com.velravik.sdk.platform.request.v5.message.GetDevMsgByMsgIdRequest;
import com.velravik.sdk.platform.request.v5.message.GetDevMsgListRequest;
import com.velravik.sdk.platform.request.v5.message.GetDevMsgStatusRequest;
import com.velravik.sdk.platform.request.v5.message.GetDevMsgTimeListRequest;
import com.velravik.sdk.platform.request.v5.message.GetMsgPushStatusRequest;
import com.velravik.sdk.platform.request.v5.message.GetSysMsgAbstractRequestV5;
import com.velravik.sdk.platform.request.v5.message.GetSysMsgListRequestV5;
import com.velravik.sdk.platform.request.v5.message.GetVoipStateRequest;
import com.velravik.sdk.platform.request.v5.message.ReportDoorBellStateRequest;
import com.velravik.sdk.platform.request.v5.message.SetDevMsgReadTimeRequest;
import com.velravik.sdk.platform.request.v5.message.SetDevMsgStatusRequest;
import com.velravik.sdk.platform.request.v5.message.SetMsgPushStatusRequest;
import com.velravik.sdk.platform.request.v5.message.SetSysMsgReadRequestV5;
import com.velravik.sdk.platform.request.v5.message.SetVoipStateRequest;
import com.velravik.sdk.platform.response.cloud.UserDeviceClipsResponse;
import com.velravik.sdk.platform.response.v5.message.DelDevMsgResponse;
import com.velravik.sdk.platform.response.v5.message.DeleteDeviceMsgResponse;
import com.velravik.sdk.platform.response.v5.message.DeleteSystemMsgResponseV5;
import com.velravik.sdk.platform.response.v5.message.GetDevMsgAbstractResponse;
import com.velravik.sdk.platform.response.v5.message.GetDevMsgByMsgIdResponse;
import com.velravik.sdk.platform.response.v5.message.GetDevMsgListResponse;
import com.velravik.sdk.platform.response.v5.message.GetDevMsgStatusResponse;
import com.velravik.sdk.platform.response.v5.message.GetDevMsgTimeListResponse;
import com.velravik.sdk.platform.response.v5.message.GetMsgPushStatusResponse;
import com.velravik.sdk.platform.response.v5.message.GetSysMsgAbstractResponseV5;
import com.velravik.sdk.platform.response.v5.message.GetSysMsgListResponseV5;
import com.velravik.sdk.platform.response.v5.message.GetVoipStateResponse;
import com.velravik.sdk.platform.response.v5.message.SetDevMsgReadTimeResponse;
import com.velravik.sdk.platform.response.v5.message.SetDevMsgStatusResponse;
import com.velravik.sdk.platform.response.v5.message.SetMsgPushStatusResponse;
import com.velravik.sdk.platform.response.v5.message.SetSysMsgReadResponseV5;
import com.velravik.sdk.platform.response.v5.message.SetVoipStateResponse;

import rx.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The interface-level version and host tags apply to every method, including handleDeviceShare,
 * which posts to /v5/user with a v3 request type. getClipsList takes a request from the cloud
 * package but is still sent to /v5/msg. reportDoorBellState and handleDeviceShare decode into the
 * plain BaseResponse, while the other methods have their own response classes. deleteDeviceMsg and
 * delDevMsg carry the same description but take different request and response types, so they are
 * separate calls. As elsewhere, the %1s in client_id is not a Retrofit placeholder, and token has
 * no value.
 */
@ApiVersion(ApiVersion.Version.CMS_V5)
@Host("video-cms.example")
public interface MessageInterface {

    /**
     * 获取消息列表更新时间
     */
    @POST("/v5/msg?client_id=%1s&token=")
    Observable<GetDevMsgTimeListResponse> getDevMsgTimeList(@Body GetDevMsgTimeListRequest request);

    /**
     * 获取消息阅读状态
     */
    @POST("/v5/msg?client_id=%1s&token=")
    Observable<GetDevMsgStatusResponse> getDevMsgStatus(@Body GetDevMsgStatusRequest request);

    /**
     * 设置消息阅读状态
     */
    @POST("/v5/msg?client_id=%1s&token=")
    Observable<SetDevMsgStatusResponse> setDevMsgStatus(@Body SetDevMsgStatusRequest request);

    /**
     * 设置设备消息阅读时间
     */
    @POST("/v5/msg?client_id=%1s&token=")
    Observable<SetDevMsgReadTimeResponse> setDevMsgReadTime(@Body SetDevMsgReadTimeRequest request);

    //=== message ===

    /**
     * 删除设备消息
     */
    @POST("/v5/msg?client_id=%1s&token=")
    Observable<DeleteDeviceMsgResponse> deleteDeviceMsg(@Body DeleteDeviceMsgRequest request);

    /**
     * 获取消息列表
     */
    @POST("/v5/msg?client_id=%1s&token=")
    Observable<GetDevMsgListResponse> getDevMsgList(@Body GetDevMsgListRequest request);

    /**
     * 删除设备消息
     */
    @POST("/v5/msg?client_id=%1s&token=")
    Observable<DelDevMsgResponse> delDevMsg(@Body DelDevMsgRequest request);

    /**
     * 获取设备消息摘要数量
     */
    @POST("/v5/msg?client_id=%1s&token=")
    Observable<GetDevMsgAbstractResponse> getDevMsgAbstract(@Body GetDevMsgAbstractRequest request);

    /**
     * 通过消息ID获取消息
     */
    @POST("/v5/msg?client_id=%1s&token=")
    Observable<GetDevMsgByMsgIdResponse> GetDevMsgByMsgId(@Body GetDevMsgByMsgIdRequest request);

    //=== cloud ===

    /**
     * 根据设备ID获取云录像片段信息
     */
    @POST("/v5/msg?client_id=%1s&token=")
    Observable<UserDeviceClipsResponse> getClipsList(@Body UserDeviceClipsListRequest getClipsListRequest);

    //=== sys_message ===
    /**
     * 获取系统消息列表
     */
    @POST("/v5/msg?client_id=%1s&token=")
    Observable<GetSysMsgListResponseV5> getSysMsgListV5(@Body GetSysMsgListRequestV5 request);

    /**
     * 获取系统消息Abstract通知，包括数量等
     */
    @POST("/v5/msg?client_id=%1s&token=")
    Observable<GetSysMsgAbstractResponseV5> getSysMsgAbstractV5(@Body GetSysMsgAbstractRequestV5 request);

    /**
     * 设置系统消息 已读
     */
    @POST("/v5/msg?client_id=%1s&token=")
    Observable<SetSysMsgReadResponseV5> setSysMsgReadV5(@Body SetSysMsgReadRequestV5 request);

    /**
     * 删除系统消息
     */
    @POST("/v5/msg?client_id=%1s&token=")
    Observable<DeleteSystemMsgResponseV5> deleteSysMsgV5(@Body DeleteSystemMsgRequestV5 request);

    //=== magcamera ===
    /**
     * 获取VOIP呼叫状态
     */
    @POST("/v5/msg?client_id=%1s&token=")
    Observable<GetVoipStateResponse> getVoipState(@Body GetVoipStateRequest req);

    /**
     * 上报门铃状态
     */
    @POST("/v5/msg?client_id=%1s&token=")
    Observable<BaseResponse> reportDoorBellState(@Body ReportDoorBellStateRequest req);

    /**
     * 设置VOIP呼叫状态
     */
    @POST("/v5/msg?client_id=%1s&token=")
    Observable<SetVoipStateResponse> setVoipState(@Body SetVoipStateRequest request);

    //=== push ===
    /**
     * 获取推送状态
     */
    @POST("/v5/msg?client_id=%1s&token=")
    Observable<GetMsgPushStatusResponse> getMsgPushStatus(@Body GetMsgPushStatusRequest req);

    /**
     * 设置推送状态
     */
    @POST("/v5/msg?client_id=%1s&token=")
    Observable<SetMsgPushStatusResponse> setMsgPushStatus(@Body SetMsgPushStatusRequest req);

    //=== user ===
    /**
     * 处理设备共享
     */
    @POST("/v5/user?client_id=%1s&token=")
    Observable<BaseResponse> handleDeviceShare(@Body HandleDeviceShareRequestV3 req);
}
