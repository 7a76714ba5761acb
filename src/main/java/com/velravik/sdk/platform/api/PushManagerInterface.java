/*
 * Declares two Retrofit endpoints to read and set the on/off state of message push, both posting
 * their request body to /v5/msg.
 */
package com.velravik.sdk.platform.api;

import com.velravik.sdk.http.annotation.ApiVersion;
import com.velravik.sdk.http.annotation.Host;
import com.velravik.sdk.platform.request.push.GetMsgPushStatusRequest;
import com.velravik.sdk.platform.request.push.SetMsgPushStatusRequest;
import com.velravik.sdk.platform.response.push.GetMsgPushStatusResponse;
import com.velravik.sdk.platform.response.push.SetMsgPushStatusResponse;

import rx.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The path and the CMS_V5 annotation match MsgServiceInterfaceV4, so push settings and push
 * messages go to the same endpoint and differ only by body.
 */
@ApiVersion(ApiVersion.Version.CMS_V5)
@Host("media.host.example")
public interface PushManagerInterface {

    /**
     * 获取消息推送开关状态
     */
    @POST("/v5/msg?client_id=%1s&token=")
    Observable<GetMsgPushStatusResponse> getMsgPushStatus(@Body GetMsgPushStatusRequest request);

    /**
     * 设置消息推送开关状态
     */
    @POST("/v5/msg?client_id=%1s&token=")
    Observable<SetMsgPushStatusResponse> setMsgPushStatus(@Body SetMsgPushStatusRequest request);

}
