/*
 * Declares the v5 cloud-service calls as a Retrofit interface. Each method becomes an HTTP POST
 * that sends its request object as the body to one shared path and returns an RxJava 1 Observable
 * of the matching response type. Every method uses the same URL template, so only the request
 * class tells calls apart; the GetFreeServiceStateRequest shown alongside, for instance, passes
 * its operation name to its base class. Retrofit creates the implementation at runtime, so that
 * Retrofit instance needs a converter for these body types and an RxJava 1 call adapter. With that
 * adapter nothing is sent until an Observable is subscribed, and each new subscription sends the
 * request again.
 */
package com.velravik.sdk.cloud.v5;

import com.velravik.sdk.http.annotation.ApiVersion;
import com.velravik.sdk.http.annotation.Host;
import com.velravik.sdk.platform.request.cloud.BindServiceToDeviceRequest;
import com.velravik.sdk.platform.request.cloud.CheckDeviceStreamTypeRequest;
import com.velravik.sdk.platform.request.cloud.CheckMsgIsLinkRecordRequest;
import com.velravik.sdk.platform.request.cloud.DeviceGetCloudStateRequest;
import com.velravik.sdk.platform.request.cloud.GetCVRsInfoRequest;
import com.velravik.sdk.platform.request.cloud.GetCloudSecurityTokensRequest;
import com.velravik.sdk.platform.request.cloud.GetCloudSpeedRequest;
import com.velravik.sdk.platform.request.cloud.GetDanaServicesListRequest;
import com.velravik.sdk.platform.request.cloud.GetDeviceServersRequest;
import com.velravik.sdk.platform.request.cloud.GetDownLoadObjectInfoRequest;
import com.velravik.sdk.platform.request.cloud.GetFreeServiceRequest;
import com.velravik.sdk.platform.request.cloud.GetMsgSecurityTokensRequest;
import com.velravik.sdk.platform.request.cloud.GetObjectsListRequest;
import com.velravik.sdk.platform.request.cloud.GetPayWebServersRequest;
import com.velravik.sdk.platform.request.cloud.GetRecordPeriodRequest;
import com.velravik.sdk.platform.request.cloud.GetStatisticalCloudInfoRequest;
import com.velravik.sdk.platform.request.cloud.GetUploadObjectInfoRequest;
import com.velravik.sdk.platform.request.cloud.GetUserCloudInfoRequest;
import com.velravik.sdk.platform.request.cloud.GetUserCloudTokenRequest;
import com.velravik.sdk.platform.request.cloud.GetUserDeviceCloudTokenRequest;
import com.velravik.sdk.platform.request.cloud.GetUserOrderCloudListRequest;
import com.velravik.sdk.platform.request.cloud.GetUserServicePricesInfoRequest;
import com.velravik.sdk.platform.request.cloud.GetWebPlayUrlRequest;
import com.velravik.sdk.platform.request.cloud.IsCloudServicePausedRequest;
import com.velravik.sdk.platform.request.cloud.ListCVRsInfoRequest;
import com.velravik.sdk.platform.request.cloud.ObjectAddRequest;
import com.velravik.sdk.platform.request.cloud.ObjectDelRequest;
import com.velravik.sdk.platform.request.cloud.ObjectModifyRequest;
import com.velravik.sdk.platform.request.cloud.RemoveCloudVideoRequest;
import com.velravik.sdk.platform.request.cloud.ResumeCloudServiceRequest;
import com.velravik.sdk.platform.request.cloud.SetFreeServiceRequest;
import com.velravik.sdk.platform.request.cloud.StopCloudServiceRequest;
import com.velravik.sdk.platform.request.cloud.SwapUserServicesPriceRequest;
import com.velravik.sdk.platform.request.cloud.UserDeviceGetRecordInfoRequest;
import com.velravik.sdk.platform.request.cloud.UserDeviceRecordListRequest;
import com.velravik.sdk.platform.request.cloud.UserGetUpdateCloudInfoRequest;
import com.velravik.sdk.platform.request.cloud.UserOrderCloudAddRequest;
import com.velravik.sdk.platform.request.cloud.UserOrderCloudCheckRequest;
import com.velravik.sdk.platform.request.device.GetAssuranceServiceRequest;
import com.velravik.sdk.platform.response.cloud.BindServiceToDeviceResponse;
import com.velravik.sdk.platform.response.cloud.CheckDeviceStreamTypeResponse;
import com.velravik.sdk.platform.response.cloud.CheckMsgIsLinkRecordResponse;
import com.velravik.sdk.platform.response.cloud.DeviceGetCloudStateResponse;
import com.velravik.sdk.platform.response.cloud.GetCVRsInfoResponse;
import com.velravik.sdk.platform.response.cloud.GetCloudSecurityTokensResponse;
import com.velravik.sdk.platform.response.cloud.GetCloudSpeedResponse;
import com.velravik.sdk.platform.response.cloud.GetDanaServicesListResponse;
import com.velravik.sdk.platform.response.cloud.GetDeviceServersResponse;
import com.velravik.sdk.platform.response.cloud.GetDownLoadObjectInfoResponse;
import com.velravik.sdk.platform.response.cloud.GetFreeServiceResponse;
import com.velravik.sdk.platform.response.cloud.GetMsgSecurityTokensResponse;
import com.velravik.sdk.platform.response.cloud.GetObjectsListResponse;
import com.velravik.sdk.platform.response.cloud.GetPayWebServersResponse;
import com.velravik.sdk.platform.response.cloud.GetRecordPeriodResponse;
import com.velravik.sdk.platform.response.cloud.GetStatisticalCloudInfoResponse;
import com.velravik.sdk.platform.response.cloud.GetUpLoadObjectInfoResponse;
import com.velravik.sdk.platform.response.cloud.GetUserCloudInfoResponse;
import com.velravik.sdk.platform.response.cloud.GetUserCloudTokenResponse;
import com.velravik.sdk.platform.response.cloud.GetUserDeviceCloudTokenResponse;
import com.velravik.sdk.platform.response.cloud.GetUserOrderCloudListResponse;
import com.velravik.sdk.platform.response.cloud.GetUserServicePricesInfoResponse;
import com.velravik.sdk.platform.response.cloud.GetWebPlayUrlResponse;
import com.velravik.sdk.platform.response.cloud.IsCloudServicePausedResponse;
import com.velravik.sdk.platform.response.cloud.ListCVRsInfoResponse;
import com.velravik.sdk.platform.response.cloud.ObjectAddResponse;
import com.velravik.sdk.platform.response.cloud.ObjectDelResponse;
import com.velravik.sdk.platform.response.cloud.ObjectModifyResponse;
import com.velravik.sdk.platform.response.cloud.RemoveCloudVideoResponse;
import com.velravik.sdk.platform.response.cloud.ResumeCloudServiceResponse;
import com.velravik.sdk.platform.response.cloud.SetFreeServiceResponse;
import com.velravik.sdk.platform.response.cloud.StopCloudServiceResponse;
import com.velravik.sdk.platform.response.cloud.SwapUserServicesPriceResponse;
import com.velravik.sdk.platform.response.cloud.UserDeviceGetRecordInfoResponse;
import com.velravik.sdk.platform.response.cloud.UserDeviceRecordListResponse;
import com.velravik.sdk.platform.response.cloud.UserGetUpdateCloudInfoResponse;
import com.velravik.sdk.platform.response.cloud.UserOrderCloudAddResponse;
import com.velravik.sdk.platform.response.cloud.UserOrderCloudCheckResponse;
import com.velravik.sdk.platform.response.device.GetAssuranceServiceResponse;

import rx.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Host and API version are declared once for the whole interface through the SDK's own
 * annotations, and no method below overrides them, so every call here shares them.
 */
@ApiVersion(ApiVersion.Version.CMS_V5)
@Host("video-cms.example")
public interface CloudServiceInterface {

    String path = "/apiv5/dana_cloud_service?client_id=%1s&token=";

    /**
     * 手机端设置免费订单
     * @return
     */
    @POST(path)
    Observable<SetFreeServiceResponse> setFreeService(@Body SetFreeServiceRequest request);

    /**
     * 根据DeviceId返回个人的免费服务是否已领取
     * @param request
     * @return
     */
    @POST(path)
    Observable<GetFreeServiceStateResponse> getFreeServiceState(@Body GetFreeServiceStateRequest request);

    /**
     * 指定用户获取免费服务可选列表
     *
     * @return
     */
    @POST(path)
    Observable<GetFreeServiceResponse> getFreeService(@Body GetFreeServiceRequest request);

    /**
     * 获取服务器列表
     *
     * @return
     */
    @POST(path)
    Observable<GetPayWebServersResponse> getPayWebServers(@Body GetPayWebServersRequest request);

    /**
     * 获取服务列表
     *
     * @return
     */
    @POST(path)
    Observable<GetDanaServicesListResponse> getDanaServiceList(@Body GetDanaServicesListRequest request);

    /**
     * 判断服务包是否支持自动续费
     *
     * @return
     */
    @POST(path)
    Observable<AutoPaySupportResponse> checkSupportAutoPay(@Body AutoPaySupportRequest request);

    /**
     * 客户端查询服务的状态
     *
     * @return
     */
    @POST(path)
    Observable<GetUserCloudInfoResponse> getUserCloudInfo(@Body GetUserCloudInfoRequest request);

    /**
     * （1）查询到设备是否绑定服务；（2）绑定服务到设备；
     *
     * @return
     */
    @POST(path)
    Observable<BindServiceToDeviceResponse> bindServiceToDevice(@Body BindServiceToDeviceRequest request);

    /**
     * 获取服务详细信息
     *
     * @return
     */
    @POST(path)
    Observable<GetUserServicePricesInfoResponse> getUserServicesPriceInfo(@Body GetUserServicePricesInfoRequest request);

    /**
     * 切换服务
     *
     * @return
     */
    @POST(path)
    Observable<SwapUserServicesPriceResponse> swapUserServicesPrice(@Body SwapUserServicesPriceRequest request);

    /**
     * 续时
     *
     * @return
     */
    @POST(path)
    Observable<UserOrderCloudAddResponse> userOrderCloudAdd(@Body UserOrderCloudAddRequest request);

    /**
     * 服务校验
     *
     * @return
     */
    @POST(path)
    Observable<UserOrderCloudCheckResponse> userOrderCloudCheck(@Body UserOrderCloudCheckRequest request);

    /**
     * 查询是否有新订单
     */
    @POST(path)
    Observable<UserGetUpdateCloudInfoResponse> userGetUpdateCloudInfo(@Body UserGetUpdateCloudInfoRequest request);

    /**
     * 获取OSS用户凭证
     *
     * @return
     */
    @POST(path)
    Observable<GetUserCloudTokenResponse> getUserCloudToken(@Body GetUserCloudTokenRequest request);

    /**
     * 获取设备日期下日历信息
     *
     * @return
     */
    @POST(path)
    Observable<GetRecordPeriodResponse> getCloudRecordExistedState(@Body GetRecordPeriodRequest request);

    /**
     * 获取设备日期下事件类型列表
     *
     * @return
     */
    @POST(path)
    Observable<UserDeviceRecordListResponse> getCloudRecordList(@Body UserDeviceRecordListRequest request);

    /**
     * 根据服务器号，返回服务器ip，供web播放回放
     *
     * @param request
     * @return
     */
    @POST(path)
    Observable<GetDeviceServersResponse> getDeviceServers(@Body GetDeviceServersRequest request);

    /**
     * 获取WEB回放的URL
     *
     * @return
     */
    @POST(path)
    Observable<GetWebPlayUrlResponse> getWebPlayUrl(@Body GetWebPlayUrlRequest request);

    /**
     * 批量删除云录像
     *
     * @return
     */
    @POST(path)
    Observable<RemoveCloudVideoResponse> removeCloudVideo(@Body RemoveCloudVideoRequest request);

    /**
     * 关闭云服务
     *
     * @param request {@link StopCloudServiceRequest}
     * @return
     */
    @POST(path)
    Observable<StopCloudServiceResponse> stopCloudService(@Body StopCloudServiceRequest request);

    /**
     * 恢复云服务
     *
     * @param request {@link ResumeCloudServiceRequest}
     * @return
     */
    @POST(path)
    Observable<ResumeCloudServiceResponse> resumeCloudService(@Body ResumeCloudServiceRequest request);

    /**
     * 获取OSS用户凭证--消息
     *
     * @return
     */
    @POST(path)
    Observable<GetMsgSecurityTokensResponse> getMsgSecurityTokens(@Body GetMsgSecurityTokensRequest request);

    /**
     * 获取OSS用户凭证--云录像
     *
     * @return
     */
    @POST(path)
    Observable<GetCloudSecurityTokensResponse> getCloudSecurityTokens(@Body GetCloudSecurityTokensRequest request);

    /**
     * 查看云状态
     *
     * @param request
     * @return
     */
    @POST(path)
    Observable<DeviceGetCloudStateResponse> getCloudState(@Body DeviceGetCloudStateRequest request);

    /**
     * 获取云速度
     *
     * @param request
     * @return
     */
    @POST(path)
    Observable<GetCloudSpeedResponse> getCloudSpeed(@Body GetCloudSpeedRequest request);

    /**
     * 判断服务是否处于暂停状态
     *
     * @param request
     * @return
     */
    @POST(path)
    Observable<IsCloudServicePausedResponse> isCloudServicePaused(@Body IsCloudServicePausedRequest request);

    /**
     * 获取WEB回放的Token
     *
     * @return
     */
    @POST(path)
    Observable<GetUserDeviceCloudTokenResponse> getUserDeviceCloudToken(@Body GetUserDeviceCloudTokenRequest request);

    /**
     * 查询用户订单信息
     *
     * @param request
     * @return
     */
    @POST(path)
    Observable<GetUserOrderCloudListResponse> getUserOrderCloudList(@Body GetUserOrderCloudListRequest request);

    /**
     * Takes a request from the device package rather than the cloud package, yet posts to the same
     * cloud-service path as the rest; only its body type distinguishes it.
     */
    @POST(path)
    Observable<GetAssuranceServiceResponse> getAssuranceService(@Body GetAssuranceServiceRequest request);

    /**
     * Like every call here, this emits one typed response per subscription. The response class is
     * spelled GetUpLoadObjectInfoResponse while the request is GetUploadObjectInfoRequest, so look
     * for both spellings when tracing the pair.
     */
    @POST(path)
    Observable<GetUpLoadObjectInfoResponse> getUploadObjectInfo(@Body GetUploadObjectInfoRequest requesst);

    /**
     * Same shape as getUploadObjectInfo above: same path, one body in, one typed response out, and
     * no state shared between the two calls.
     */
    @POST(path)
    Observable<GetDownLoadObjectInfoResponse> getDownLoadObjectInfo(@Body GetDownLoadObjectInfoRequest requesst);

    /**
     * Listing, adding, modifying and deleting objects are four separate POSTs to the same path.
     * Nothing in this interface ties them together or orders them, so the caller must arrange any
     * sequence it needs, such as listing before deleting.
     */
    @POST(path)
    Observable<GetObjectsListResponse> getObjectsList(@Body GetObjectsListRequest requesst);

    /**
     * The returned Observable is cold, so building this call without subscribing adds nothing, and
     * subscribing twice posts the add request twice.
     */
    @POST(path)
    Observable<ObjectAddResponse> objectAdd(@Body ObjectAddRequest requesst);

    /**
     * Each modification is a full request of its own; nothing here batches or merges several
     * changes.
     */
    @POST(path)
    Observable<ObjectModifyResponse> objectModify(@Body ObjectModifyRequest requesst);

    /**
     * Network failures and non-success HTTP statuses for this and every other call arrive through
     * the Observable's onError, not as exceptions thrown from the method.
     */
    @POST(path)
    Observable<ObjectDelResponse> objectDel(@Body ObjectDelRequest requesst);

    @POST(path)
    Observable<GetActivityServiceListResponse> getActivityServiceList(@Body GetActivityServiceListRequest requesst);

    /**
     * Its request and response types are the only things that make this a distinct operation on
     * the shared path.
     */
    @POST(path)
    Observable<GetStatisticalCloudInfoResponse> getStatisticalCloudInfo(@Body GetStatisticalCloudInfoRequest request);

    /**
     * APP获取暂停中的服务
     * @param request
     * @return
     */
    @POST(path)
    Observable<ListCVRsInfoResponse> listCVRsInfo(@Body ListCVRsInfoRequest request);

    /**
     * 查询Device支持的流ID
     * @param request
     * @return
     */
    @POST(path)
    Observable<CheckDeviceStreamTypeResponse> checkDeviceStreamType(@Body CheckDeviceStreamTypeRequest request);

    /**
     * 根据消息id查询录像信息
     * @param request
     * @return
     */
    @POST(path)
    Observable<CheckMsgIsLinkRecordResponse> checkMsgIsLinkRecord(@Body CheckMsgIsLinkRecordRequest request);

    /**
     * GetCVRsInfo
     * @param request
     * @return
     */
    @POST(path)
    Observable<GetCVRsInfoResponse> getCVRsInfo(@Body GetCVRsInfoRequest request);

    /**
     * 获取云录像播放信息
     * @param request
     * @return
     */
    @POST(path)
    Observable<UserDeviceGetRecordInfoResponse> getCloudRecordPlayInfo(@Body UserDeviceGetRecordInfoRequest request);

}
