/*
 * Declares endpoints to fetch push messages and mark them read, all posted to the one /v5/msg path
 * that PushManagerInterface also uses.
 */
package com.velravik.sdk.platform.api;

import com.velravik.sdk.http.annotation.ApiVersion;
import com.velravik.sdk.http.annotation.Host;
import com.velravik.sdk.platform.request.message.v4.GetPushMsgListRequest;
import com.velravik.sdk.platform.request.message.v4.SetPushMsgReadRequestV4;
import com.velravik.sdk.platform.response.message.v4.GetPushMsgListResponse;
import com.velravik.sdk.platform.response.message.v4.SetPushMsgReadResponseV4;

import rx.Observable;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

@ApiVersion(ApiVersion.Version.CMS_V5)
@Host("media.host.example")
public interface MsgServiceInterfaceV4 {

    @POST("/v5/msg?client_id=%1s&token=")
    Observable<GetPushMsgListResponse> getPushMsgList(@Body GetPushMsgListRequest request);

    /**
     * Sends the same request as getPushMsgList but returns a Retrofit Call, which the caller runs
     * with execute() or enqueue() instead of subscribing. A Call can run only once, so use clone()
     * to repeat it.
     */
    @POST("/v5/msg?client_id=%1s&token=")
    Call<GetPushMsgListResponse> getPushMsgListCall(@Body GetPushMsgListRequest request);

    @POST("/v5/msg?client_id=%1s&token=")
    Observable<SetPushMsgReadResponseV4> setPushMsgRead(@Body SetPushMsgReadRequestV4 request);

}
