/*
 * Declares the v3 Retrofit endpoints for device messages: listing them, fetching their summary,
 * answering a device share, and recording the time up to which messages have been read. All four
 * post to /apiv3/user and return Observables. The last two are typed only as BaseResponse, so
 * callers get the base fields and no operation-specific payload.
 */
package com.velravik.sdk.platform.api;

import com.velravik.sdk.http.annotation.ApiVersion;
import com.velravik.sdk.http.annotation.Host;
import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.message.v3.GetDevMsgAbstractRequestV3;
import com.velravik.sdk.platform.request.message.v3.GetDevMsgListRequestV3;
import com.velravik.sdk.platform.request.message.v3.HandleDeviceShareRequestV3;
import com.velravik.sdk.platform.request.message.v3.SetDevMsgReadTimeRequest;
import com.velravik.sdk.platform.response.message.v3.GetDevMsgAbstractResponse;
import com.velravik.sdk.platform.response.message.v3.GetDevMsgListResponseV3;

import rx.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * MsgServiceInterfaceV4 is annotated CMS_V5 and uses a different path, so message calls are split
 * across two endpoints.
 */
@ApiVersion(ApiVersion.Version.CMS_V3)
@Host("media.host.example")
public interface MsgServiceInterfaceV3 {

    /**
     * 接口作用：获取设备消息列表
     */
    @POST("/apiv3/user")
    Observable<GetDevMsgListResponseV3> getDevMsgList(@Body GetDevMsgListRequestV3 request);

    /**
     * 接口作用： 获取设备消息摘要
     */
    @POST("/apiv3/user")
    Observable<GetDevMsgAbstractResponse> getDevMsgAbstract(@Body GetDevMsgAbstractRequestV3 request);

    /**
     * 接口作用： 同意/接受/分享
     */
    @POST("/apiv3/user")
    Observable<BaseResponse> handleDeviceShare(@Body HandleDeviceShareRequestV3 request);

    /**
     * 接口作用： 设置设备消息已读到哪一个时间点
     */
    @POST("/apiv3/user")
    Observable<BaseResponse> setDevMsgReadTime(@Body SetDevMsgReadTimeRequest request);

}
