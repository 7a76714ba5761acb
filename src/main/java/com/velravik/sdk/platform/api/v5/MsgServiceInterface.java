/*
 * Declares one CMS v5 Retrofit call that posts a v3 SetDevMsgReadTimeRequest to /v5/msg and emits
 * a plain BaseResponse through an RxJava 1 Observable.
 */
package com.velravik.sdk.platform.api.v5;

import com.velravik.sdk.http.annotation.ApiVersion;
import com.velravik.sdk.http.annotation.Host;
import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.message.v3.SetDevMsgReadTimeRequest;

import rx.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * MessageInterface declares a method with the same name and path that takes the v5 request type
 * instead.
 */
@ApiVersion(ApiVersion.Version.CMS_V5)
@Host("video-cms.example")
public interface MsgServiceInterface {
    /**
     * 设置设备消息阅读时间
     */
    @POST("/v5/msg?client_id=%1s&token=")
    Observable<BaseResponse> setDevMsgReadTime(@Body SetDevMsgReadTimeRequest request);
}
