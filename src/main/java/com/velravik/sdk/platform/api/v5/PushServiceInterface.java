/*
 * Retrofit declarations for message and push calls: push switches per account, message type and
 * WeChat, push duration, safeguard plans, WeChat binding, push platform selection and push
 * reports. All nineteen post to one msg path and return RxJava 1 Observables. Four of them reply
 * with plain BaseResponse instead of a dedicated type.
 */
package com.velravik.sdk.platform.api.v5;

import com.velravik.sdk.http.annotation.ApiVersion;
import com.velravik.sdk.http.annotation.Host;
import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.push.ReportPushMetaDataRequest;
import com.velravik.sdk.platform.request.push.ReportPushReceivedRequest;
import com.velravik.sdk.platform.request.push.SelectPushPlatformRequest;
import com.velravik.sdk.platform.request.v5.push.CheckBindWechatPushRequest;
import com.velravik.sdk.platform.request.v5.push.DelSafeGuardPlanRequest;
import com.velravik.sdk.platform.request.v5.push.GetMsgPushSwitchRequest;
import com.velravik.sdk.platform.request.v5.push.GetMsgStatusByDayRequest;
import com.velravik.sdk.platform.request.v5.push.GetMsgTypePushSwitchRequest;
import com.velravik.sdk.platform.request.v5.push.GetPushDurationRequest;
import com.velravik.sdk.platform.request.v5.push.GetPushWechatQrCodeRequest;
import com.velravik.sdk.platform.request.v5.push.GetSafeGuardPlanRequest;
import com.velravik.sdk.platform.request.v5.push.GetWechatMsgPushSwitchRequest;
import com.velravik.sdk.platform.request.v5.push.SetMsgPushSwitchRequest;
import com.velravik.sdk.platform.request.v5.push.SetMsgTypePushSwitchRequest;
import com.velravik.sdk.platform.request.v5.push.SetPushDurationRequest;
import com.velravik.sdk.platform.request.v5.push.SetSafeGuardPlanRequest;
import com.velravik.sdk.platform.request.v5.push.SetSafeGuardPlanSwitchRequest;
import com.velravik.sdk.platform.request.v5.push.SetWechatMsgPushSwitchRequest;
import com.velravik.sdk.platform.request.v5.push.UnBindWechatPushRequest;
import com.velravik.sdk.platform.response.push.SelectPushPlatformResponse;
import com.velravik.sdk.platform.response.v5.push.CheckBindWechatPushResponse;
import com.velravik.sdk.platform.response.v5.push.DelSafeGuardPlanResponse;
import com.velravik.sdk.platform.response.v5.push.GetMsgPushSwitchResponse;
import com.velravik.sdk.platform.response.v5.push.GetMsgStatusByDayResponse;
import com.velravik.sdk.platform.response.v5.push.GetMsgTypePushSwitchResponse;
import com.velravik.sdk.platform.response.v5.push.GetPushDurationResponse;
import com.velravik.sdk.platform.response.v5.push.GetPushWechatQrCodeResponse;
import com.velravik.sdk.platform.response.v5.push.GetSafeGuardPlanResponse;
import com.velravik.sdk.platform.response.v5.push.GetWechatMsgPushSwitchResponse;
import com.velravik.sdk.platform.response.v5.push.SetMsgTypePushSwitchResponse;
import com.velravik.sdk.platform.response.v5.push.SetPushDurationResponse;
import com.velravik.sdk.platform.response.v5.push.SetSafeGuardPlanResponse;
import com.velravik.sdk.platform.response.v5.push.SetSafeGuardPlanSwitchResponse;
import com.velravik.sdk.platform.response.v5.push.UnbindWechatPushResponse;
import retrofit2.http.Body;
import retrofit2.http.POST;
import rx.Observable;

@ApiVersion(ApiVersion.Version.CMS_V5)
@Host("video-cms.example")
public interface PushServiceInterface {

    /**
     * Paired by name with unbindWechatPush; both use types from the v5 push packages.
     */
    @POST("/v5/msg?client_id=%1s&token=")
    Observable<CheckBindWechatPushResponse> checkBindWechatPush(@Body CheckBindWechatPushRequest request);

    /**
     * Safeguard plans have get, set, switch and delete calls, each with dedicated types.
     */
    @POST("/v5/msg?client_id=%1s&token=")
    Observable<DelSafeGuardPlanResponse> delSafeGuardPlan(@Body DelSafeGuardPlanRequest request);

    /**
     * Read side of setMsgPushSwitch, which replies only with BaseResponse.
     */
    @POST("/v5/msg?client_id=%1s&token=")
    Observable<GetMsgPushSwitchResponse> getMsgPushSwitch(@Body GetMsgPushSwitchRequest request);

    /**
     * Has no setter counterpart here.
     */
    @POST("/v5/msg?client_id=%1s&token=")
    Observable<GetMsgStatusByDayResponse> getMsgStatusByDay(@Body GetMsgStatusByDayRequest request);

    /**
     * Read side of setMsgTypePushSwitch; unlike the account-wide switch, both directions return
     * dedicated types.
     */
    @POST("/v5/msg?client_id=%1s&token=")
    Observable<GetMsgTypePushSwitchResponse> getMsgTypePushSwitch(@Body GetMsgTypePushSwitchRequest request);

    /**
     * Read side of setPushDuration.
     */
    @POST("/v5/msg?client_id=%1s&token=")
    Observable<GetPushDurationResponse> getPushDuration(@Body GetPushDurationRequest request);

    @POST("/v5/msg?client_id=%1s&token=")
    Observable<GetPushWechatQrCodeResponse> getPushWechatQrCode(@Body GetPushWechatQrCodeRequest request);

    @POST("/v5/msg?client_id=%1s&token=")
    Observable<GetSafeGuardPlanResponse> getSafeGuardPlan(@Body GetSafeGuardPlanRequest request);

    /**
     * Read side of setWechatMsgPushSwitch, whose reply is plain BaseResponse.
     */
    @POST("/v5/msg?client_id=%1s&token=")
    Observable<GetWechatMsgPushSwitchResponse> getWechatMsgPushSwitch(@Body GetWechatMsgPushSwitchRequest request);

    /**
     * The request types here, in reportPushReceived and in selectPushPlatform come from
     * request.push, not v5.push. The reply is the plain BaseResponse, so callers see only what
     * BaseResponse carries.
     */
    @POST("/v5/msg?client_id=%1s&token=")
    Observable<BaseResponse> reportPushMetaData(@Body ReportPushMetaDataRequest request);

    @POST("/v5/msg?client_id=%1s&token=")
    Observable<BaseResponse> reportPushReceived(@Body ReportPushReceivedRequest request);

    /**
     * The only call here whose response type comes from response.push rather than
     * response.v5.push.
     */
    @POST("/v5/msg?client_id=%1s&token=")
    Observable<SelectPushPlatformResponse> selectPushPlatform(@Body SelectPushPlatformRequest request);

    /**
     * Replies with BaseResponse, while its read side getMsgPushSwitch has a dedicated response
     * type.
     */
    @POST("/v5/msg?client_id=%1s&token=")
    Observable<BaseResponse> setMsgPushSwitch(@Body SetMsgPushSwitchRequest request);

    @POST("/v5/msg?client_id=%1s&token=")
    Observable<SetMsgTypePushSwitchResponse> setMsgTypePushSwitch(@Body SetMsgTypePushSwitchRequest request);

    @POST("/v5/msg?client_id=%1s&token=")
    Observable<SetPushDurationResponse> setPushDuration(@Body SetPushDurationRequest request);

    @POST("/v5/msg?client_id=%1s&token=")
    Observable<SetSafeGuardPlanResponse> setSafeGuardPlan(@Body SetSafeGuardPlanRequest request);

    /**
     * Has its own request type, apart from setSafeGuardPlan.
     */
    @POST("/v5/msg?client_id=%1s&token=")
    Observable<SetSafeGuardPlanSwitchResponse> setSafeGuardPlanSwitch(@Body SetSafeGuardPlanSwitchRequest request);

    @POST("/v5/msg?client_id=%1s&token=")
    Observable<BaseResponse> setWechatMsgPushSwitch(@Body SetWechatMsgPushSwitchRequest request);

    /**
     * The request type is spelled UnBindWechatPushRequest and the response
     * UnbindWechatPushResponse; the capital B differs between them.
     */
    @POST("/v5/msg?client_id=%1s&token=")
    Observable<UnbindWechatPushResponse> unbindWechatPush(@Body UnBindWechatPushRequest request);
}
