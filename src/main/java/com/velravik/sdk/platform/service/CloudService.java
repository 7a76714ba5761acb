/*
 * Exposes the platform's cloud recording, file object, pricing, payment and service state calls as
 * RxJava Observables through one lazily created singleton. Nearly every method follows the same
 * path. It builds a CloudServiceInterface proxy with ApiServiceCreator and packs its arguments
 * into a request object. It passes the interface call, that same request and a boolean flag to an
 * anonymous PlatformObservableWrapper, then returns the wrapper's get(). The only shared state is
 * a device-to-server path map: getDeviceServers fills it from successful responses and reads it to
 * skip a request when a single device is already known. One getMsgSecurityTokens overload bypasses
 * the wrapper and maps the raw response itself.
 */
package com.velravik.sdk.platform.service;

import com.velravik.sdk.cloud.v5.CloudServiceInterface;
import com.velravik.sdk.http.retrofit.ApiServiceCreator;
import com.velravik.sdk.platform.base.ModuleService;
import com.velravik.sdk.platform.constant.base.ResultCode;
import com.velravik.sdk.platform.constant.cloud.ActionState;
import com.velravik.sdk.platform.constant.cloud.Country;
import com.velravik.sdk.platform.constant.cloud.Currency;
import com.velravik.sdk.platform.constant.cloud.FileObjectReqType;
import com.velravik.sdk.platform.constant.cloud.FileObjectSortMethod;
import com.velravik.sdk.platform.constant.cloud.ServiceType;
import com.velravik.sdk.platform.constant.cloud.TradeStatus;
import com.velravik.sdk.platform.entity.cloud.DeviceChannel;
import com.velravik.sdk.platform.entity.cloud.DeviceServerInfo;
import com.velravik.sdk.platform.entity.cloud.FileObject;
import com.velravik.sdk.platform.entity.v3.PushMsg;
import com.velravik.sdk.platform.func.PlatformResponseFunc;
import com.velravik.sdk.platform.func.PlatformResultFunc;
import com.velravik.sdk.platform.observable.PlatformObservableWrapper;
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
import com.velravik.sdk.platform.result.cloud.BindServiceToDeviceResult;
import com.velravik.sdk.platform.result.cloud.CheckDeviceStreamTypeResult;
import com.velravik.sdk.platform.result.cloud.CheckMsgIsLinkRecordResult;
import com.velravik.sdk.platform.result.cloud.GetCVRsInfoResult;
import com.velravik.sdk.platform.result.cloud.GetCloudRecordListResult;
import com.velravik.sdk.platform.result.cloud.GetCloudRecordPlayInfoResult;
import com.velravik.sdk.platform.result.cloud.GetCloudSecurityTokensResult;
import com.velravik.sdk.platform.result.cloud.GetCloudSpeedResult;
import com.velravik.sdk.platform.result.cloud.GetCloudStateResult;
import com.velravik.sdk.platform.result.cloud.GetDanaServicesListResult;
import com.velravik.sdk.platform.result.cloud.GetDeviceServersResult;
import com.velravik.sdk.platform.result.cloud.GetDownLoadObjectInfoResult;
import com.velravik.sdk.platform.result.cloud.GetFreeServiceResult;
import com.velravik.sdk.platform.result.cloud.GetMsgSecurityTokensResult;
import com.velravik.sdk.platform.result.cloud.GetObjectsListResult;
import com.velravik.sdk.platform.result.cloud.GetPayWebServersResult;
import com.velravik.sdk.platform.result.cloud.GetStatisticalCloudInfoResult;
import com.velravik.sdk.platform.result.cloud.GetUploadObjectInfoResult;
import com.velravik.sdk.platform.result.cloud.GetUserCloudInfoResult;
import com.velravik.sdk.platform.result.cloud.GetUserCloudTokenResult;
import com.velravik.sdk.platform.result.cloud.GetUserDeviceCloudTokenResult;
import com.velravik.sdk.platform.result.cloud.GetUserOrderCloudListResult;
import com.velravik.sdk.platform.result.cloud.GetUserServicesPriceInfoResult;
import com.velravik.sdk.platform.result.cloud.GetWebPlayUrlResult;
import com.velravik.sdk.platform.result.cloud.IsCloudServicePausedResult;
import com.velravik.sdk.platform.result.cloud.ListCVRsInfoResult;
import com.velravik.sdk.platform.result.cloud.ObjectAddResult;
import com.velravik.sdk.platform.result.cloud.ObjectDelResult;
import com.velravik.sdk.platform.result.cloud.ObjectModifyResult;
import com.velravik.sdk.platform.result.cloud.RemoveCloudVideoResult;
import com.velravik.sdk.platform.result.cloud.ResumeCloudServiceResult;
import com.velravik.sdk.platform.result.cloud.SetFreeServiceResult;
import com.velravik.sdk.platform.result.cloud.StopCloudServiceResult;
import com.velravik.sdk.platform.result.cloud.SwapUserServicesPriceResult;
import com.velravik.sdk.platform.result.cloud.UserGetUpdateCloudInfoResult;
import com.velravik.sdk.platform.result.cloud.UserOrderCloudAddResult;
import com.velravik.sdk.platform.result.cloud.UserOrderCloudCheckResult;

import rx.functions.Func1;
import rx.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Instances exist only through getService, because the constructor is private, so every caller
 * shares the same device server map.
 */
public class CloudService extends ModuleService {

    private static final String TAG = CloudService.class.getSimpleName();

    /**
     * Volatile so that a thread which sees a non-null reference in the unlocked check of
     * getService also sees a fully constructed instance, not one still being built by another
     * thread.
     */
    private static volatile CloudService mCloudService;
    /**
     * Maps a device id to the string DeviceServerInfo.getServerPath returns for it. Only
     * successful getDeviceServers responses add entries, and nothing in this class removes them,
     * so an entry lasts for the life of the singleton. It is a plain HashMap shared by all
     * callers.
     */
    private Map<String, String> mDeviceServerPaths = new HashMap<>();

    /**
     * Private so that getService is the only way to obtain an instance, which keeps the cache map
     * single.
     */
    private CloudService() {

    }

    /**
     * Double-checked locking. The outer check avoids taking the class lock once the instance
     * exists. The inner check, made while holding the lock, stops two threads that both saw null
     * from each creating an instance and one of them losing its cache.
     */
    public static CloudService getService() {
        if (mCloudService == null) {
            synchronized (CloudService.class) {
                if (mCloudService == null) {
                    mCloudService = new CloudService();
                }
            }
        }
        // After the first successful call this returns the same object on every later call.
        return mCloudService;
    }

    /**
     * @param userId 用户id
     */
    public Observable<BindServiceToDeviceResult> bindServiceToDevice(int userId,
                                                             String deviceId,
                                                             ActionState actionState,
                                                             int channel,
                                                             String cloudId) {
        // Every call builds a fresh proxy through ApiServiceCreator; no proxy is kept between
        // calls, so each method stands on its own and can be called in any order.
        CloudServiceInterface service = new ApiServiceCreator<>(CloudServiceInterface.class).createRxService();
        // The constructor takes actionState before deviceId, which is not the order of this
        // method's own parameters; keep that in mind when adding fields.
        BindServiceToDeviceRequest request = new BindServiceToDeviceRequest(userId, actionState, deviceId, channel, cloudId);
        // The request goes both into the interface call and into the wrapper. The literal true
        // fills the position that other methods here call needToken. The empty braces make an
        // anonymous subclass, so the generic response and result types are kept in the class
        // signature where reflection can read them. get() yields the Observable the caller
        // subscribes to.
        return new PlatformObservableWrapper<BindServiceToDeviceResponse, BindServiceToDeviceResult>(service.bindServiceToDevice(
                request), request, true) {
        }.get();
    }

    /**
     * @param userId    用户id
     * @param deviceList 需要查询的设备列表
     */
    public Observable<CheckDeviceStreamTypeResult> checkDeviceStreamType(int userId, List<String> deviceList) {
        CloudServiceInterface service = new ApiServiceCreator<>(CloudServiceInterface.class).createRxService();
        // The device list is handed to the request unchanged; the response and result types are
        // paired the same way as in bindServiceToDevice.
        CheckDeviceStreamTypeRequest request = new CheckDeviceStreamTypeRequest(userId, deviceList);
        // Uses the fixed true flag, as most methods in this class do.
        return new PlatformObservableWrapper<CheckDeviceStreamTypeResponse, CheckDeviceStreamTypeResult>(service.checkDeviceStreamType
                (request), request, true) {
        }.get();
    }

    /**
     * @param msgDeviceList 消息云录像列表
     */
    public Observable<CheckMsgIsLinkRecordResult> checkMsgIsLinkRecord(int danaId,
                                                               List<String> msgDeviceList, List<String> msgIdList,
                                                               List<Integer> msgChannelList, List<Long> msgTimeList,
                                                               int limit, int skip) {
        CloudServiceInterface service = new ApiServiceCreator<>(CloudServiceInterface.class).createRxService();
        // The four message lists are passed to the request in the order device, id, channel, time,
        // the same order as the parameters.
        CheckMsgIsLinkRecordRequest request = new CheckMsgIsLinkRecordRequest(danaId, msgDeviceList, msgIdList,
                msgChannelList, msgTimeList);
        // Flag fixed to true; the response is turned into a CheckMsgIsLinkRecordResult by the
        // wrapper, not here.
        return new PlatformObservableWrapper<CheckMsgIsLinkRecordResponse, CheckMsgIsLinkRecordResult>(service.checkMsgIsLinkRecord
                (request), request, true) {
        }.get();
    }

    /**
     * @param danaId     用户id
     * @param deviceId deviceId
     */
    public Observable<GetCVRsInfoResult> getCVRsInfo(int danaId, String deviceId, boolean needToken) {
        CloudServiceInterface service = new ApiServiceCreator<>(CloudServiceInterface.class).createRxService();
        // The request carries only the user id and the device id; needToken does not go into the
        // request.
        GetCVRsInfoRequest request = new GetCVRsInfoRequest(danaId, deviceId);
        // Unlike most methods here, the wrapper flag comes from the caller's needToken instead of
        // a fixed true, so the caller decides it per call.
        return new PlatformObservableWrapper<GetCVRsInfoResponse, GetCVRsInfoResult>(service.getCVRsInfo
                (request), request, needToken) {
        }.get();
    }

    /**
     * 获取设备某个云存储通道的虚拟录像(段）列表
     *
     * @param deviceId DeviceId！
     * @param channel  云存储的通道，设备上报！
     * @param ptsStart 页头起始时间，时间戳针对utc, 单位s
     * @param skip     需要跳过的个数
     * @param limit    每一页包含的的个数
     */
    public Observable<GetCloudRecordListResult> getCloudRecordList(int danaId,
                                                           String deviceId,
                                                           int channel,
                                                           long ptsStart,
                                                           int skip,
                                                           int limit) {
        CloudServiceInterface service = new ApiServiceCreator<>(CloudServiceInterface.class).createRxService();
        // Paging runs from ptsStart in UTC seconds: with skip 20 and limit 10 the request asks for
        // entries 21 to 30 after that point, and skip 0 asks for the first page.
        UserDeviceRecordListRequest request = new UserDeviceRecordListRequest(danaId, deviceId, channel, ptsStart, skip, limit);
        // The request type is UserDeviceRecordListRequest but the result type is
        // GetCloudRecordListResult; the wrapper's type arguments tie the two together.
        return new PlatformObservableWrapper<UserDeviceRecordListResponse, GetCloudRecordListResult>(service.getCloudRecordList
                (request), request, true) {
        }.get();
    }

    /**
     * 获取某一时间点的虚拟码流播放地址
     *
     * @param deviceId 设备Id
     * @param channel  云存储通道！
     * @param pts      时间！UTC
     */
    public Observable<GetCloudRecordPlayInfoResult> getCloudRecordPlayInfo(int danaId,
                                                                   String deviceId,
                                                                   int channel,
                                                                   long pts) {
        CloudServiceInterface service = new ApiServiceCreator<>(CloudServiceInterface.class).createRxService();
        // pts is a single UTC instant, paired with device and channel, so one call asks for the
        // play address at that one point in time.
        UserDeviceGetRecordInfoRequest request = new UserDeviceGetRecordInfoRequest(danaId, deviceId, channel, pts);
        // Flag fixed to true like the list call above; the two are typically used together,
        // listing first and then asking for the address of a chosen time.
        return new PlatformObservableWrapper<UserDeviceGetRecordInfoResponse, GetCloudRecordPlayInfoResult>(service
                .getCloudRecordPlayInfo(
                        request), request, true) {
        }.get();
    }

    /**
     * 获取指定设备，指定通道， 指定时间段录像的security token，应用通过此接口获取此段时间段录像的playurl及token，然后去访问录像数据，
     * 可重复获取相互独立
     *
     * @param danaId    danaid
     * @param getSecurityTokensRequest 录像请求列表！参数查API文档
     */
    public Observable<GetCloudSecurityTokensResult> getCloudSecurityTokens(int danaId,
                                                                   GetCloudSecurityTokensRequest.Request getSecurityTokensRequest,
                                                                   boolean needToken) {
        CloudServiceInterface service = new ApiServiceCreator<>(CloudServiceInterface.class).createRxService();
        // The caller builds the inner GetCloudSecurityTokensRequest.Request with the device,
        // channel and time details; this method only wraps it in the outer request with danaId.
        GetCloudSecurityTokensRequest request = new GetCloudSecurityTokensRequest(danaId, getSecurityTokensRequest);
        // The wrapper flag comes from needToken, as in getCVRsInfo and listCVRsInfo.
        return new PlatformObservableWrapper<GetCloudSecurityTokensResponse, GetCloudSecurityTokensResult>(service
                .getCloudSecurityTokens(
                        request), request, needToken) {
        }.get();
    }

    /**
     * 请求设备云存储速度，
     * 所返回的是对应设备，从request中的paststamp开始的channel_path_cnt个相同的云存储码流播放地址
     * 通过控制返回的url数量所拉取的流个数来达到【降码流】的目的。
     * 在流的播放过程中如果发现速度不够，可以调用此接口减少需要拉起的流个数从而加快播放流畅度。
     *
     * @param danaId         {int} app的id
     * @param deviceId       {string} deviceId
     * @param channel        {int} 通道
     * @param startTime      {long} 开始时间
     * @param channel_path_cnt {int} 需要返回的不同路径url的个数
     */
    public Observable<GetCloudSpeedResult> getCloudSpeed(int danaId, String deviceId,
                                                 int channel, long startTime,
                                                 int channel_path_cnt) {
        CloudServiceInterface service = new ApiServiceCreator<>(CloudServiceInterface.class).createRxService();
        // channel_path_cnt sets how many play urls come back from startTime. Asking for 1 instead
        // of 3 means one stream to pull instead of three, which is how the doc above lowers the
        // stream count when playback is slow.
        GetCloudSpeedRequest request = new GetCloudSpeedRequest(danaId, deviceId, channel, startTime, channel_path_cnt);
        // Flag fixed to true.
        return new PlatformObservableWrapper<GetCloudSpeedResponse, GetCloudSpeedResult>(service.getCloudSpeed(request),
                request,
                true) {
        }.get();
    }

    /**
     * 获取用户设备的云存储状态(开启、关闭)
     *
     * @param danaId  用户id
     * @param deviceChannels 需要查询的设备通道列表
     */
    public Observable<GetCloudStateResult> getCloudState(int danaId,
                                                 List<DeviceChannel> deviceChannels) {
        CloudServiceInterface service = new ApiServiceCreator<>(CloudServiceInterface.class).createRxService();
        // The DeviceChannel list is passed as objects here, unlike getUserCloudInfo, which splits
        // the same type into two lists first.
        DeviceGetCloudStateRequest request = new DeviceGetCloudStateRequest(danaId, deviceChannels);
        // Passes false to the wrapper where most methods pass true; getUserCloudInfo and
        // getUserDeviceCloudToken do the same.
        return new PlatformObservableWrapper<DeviceGetCloudStateResponse, GetCloudStateResult>(service.getCloudState(request),
                request, false) {
        }.get();
    }

    /**
     * 获取指定用户的购买的服务套餐列表
     *
     * @param danaId     访问用户id
     * @param serviceType    服务类型（录像服务、分享观看次数、流量服务）
     * @param offset    请求数目起始偏移
     * @param rowCount  请求数目
     */
    public Observable<GetDanaServicesListResult> getDanaServiceList(int danaId,
                                                            ServiceType serviceType,
                                                            int offset, int rowCount) {
        CloudServiceInterface service = new ApiServiceCreator<>(CloudServiceInterface.class).createRxService();
        // offset and rowCount page the service list: offset 0 with rowCount 20 asks for the first
        // twenty entries, and offset 20 with rowCount 20 asks for the next twenty.
        GetDanaServicesListRequest request = new GetDanaServicesListRequest(danaId, serviceType, offset, rowCount);
        // Flag fixed to true.
        return new PlatformObservableWrapper<GetDanaServicesListResponse, GetDanaServicesListResult>(service
                .getDanaServiceList(
                        request), request, true) {
        }.get();
    }

    /**
     * 根据deviceId获取该设备所在的云服务器
     * 设备地址会被缓存，单个设备已有缓存时直接返回空结果
     *
     * @param danaId      用户id
     * @param deviceList 需要获取云服务器地址的设备列表
     */
    public Observable<GetDeviceServersResult> getDeviceServers(int danaId, List<String> deviceList) {
        // The cache shortcut is tried only when exactly one device is asked for. A null list, an
        // empty list or two or more devices always go to the server, even if every one of them is
        // cached.
        if (mDeviceServerPaths != null && deviceList != null && deviceList.size() == 1) {
            String path = mDeviceServerPaths.get(deviceList.get(0));
            if (path != null) {
                // On a cache hit no network call is made. The result wraps a newly constructed
                // GetDeviceServersResponse rather than server data, and the Observable emits it at
                // once on the subscribing thread.
                return Observable.just(new GetDeviceServersResult(new GetDeviceServersResponse()));
            }
        }
        // Reached on a cache miss and for any list that is not a single device.
        CloudServiceInterface service = new ApiServiceCreator<>(CloudServiceInterface.class).createRxService();
        GetDeviceServersRequest request = new GetDeviceServersRequest(danaId, deviceList);
        // Same wrapper path as the other methods, with the flag fixed to true, plus a response
        // hook added before get().
        return new PlatformObservableWrapper<GetDeviceServersResponse, GetDeviceServersResult>(service.getDeviceServers
                (request), request, true) {
        }
                .doOnResponseBack(new PlatformResponseFunc<GetDeviceServersResponse>() {
                    @Override
                    public void doWithResponse(GetDeviceServersResponse response) {
                        List<GetDeviceServersResponse.Body> list = response.body;
                        // A non-success code or a null body leaves the cache untouched, so the
                        // next call for that device sends a request again.
                        if (response.getCode() != ResultCode.SUCCESS || list == null) {
                            return;
                        }

                        // Each entry is copied into a DeviceServerInfo so the stored value is
                        // whatever its getServerPath returns once server, port and path are set.
                        // An empty body list adds nothing.
                        for (GetDeviceServersResponse.Body deviceServer : list) {
                            DeviceServerInfo serverInfo = new DeviceServerInfo();
                            serverInfo.setDeviceId(deviceServer.device_id);
                            serverInfo.setPath(deviceServer.path);
                            serverInfo.setPort(deviceServer.port);
                            serverInfo.setServer(deviceServer.server);

                            // The key is the device id, the same key the single-device check above
                            // looks up. A device id seen twice, in one response or across calls,
                            // keeps only the last value, since put replaces.
                            mDeviceServerPaths.put(serverInfo.getDeviceId(), serverInfo.getServerPath());
                        }
                    }
                })
                .get();
    }

    /**
     * 获取对象的下载信息
     *
     * @param danaId            用户id
     * @param fileObjectIdList  对象id列表
     * @param offsetFromObjStart 播放的offset值, 就是某个fileObject的相对起始时间
     * @param rows              指定多少小时
     */
    public Observable<GetDownLoadObjectInfoResult> getDownLoadObjectInfo(int danaId,
                                                                 List<String> fileObjectIdList,
                                                                 int offsetFromObjStart,
                                                                 int rows) {
        CloudServiceInterface service = new ApiServiceCreator<>(CloudServiceInterface.class).createRxService();
        // offsetFromObjStart is measured from the start of each file object, not from an absolute
        // time, and rows is forwarded unchanged as the hour count.
        GetDownLoadObjectInfoRequest request = new
                GetDownLoadObjectInfoRequest(danaId, fileObjectIdList, offsetFromObjStart, rows);
        // The doubled parentheses around request change nothing; the flag is fixed to true.
        return new PlatformObservableWrapper<GetDownLoadObjectInfoResponse, GetDownLoadObjectInfoResult>(service
                .getDownLoadObjectInfo
                ((request)), request, true) {
        }.get();
    }

    /**
     * 获取免费服务的基本信息
     *
     * @param danaId 用户id
     */
    public Observable<GetFreeServiceResult> getFreeService(int danaId) {
        CloudServiceInterface service = new ApiServiceCreator<>(CloudServiceInterface.class).createRxService();
        // Only the user id is sent; setFreeService below is the write side of the same free
        // service data.
        GetFreeServiceRequest request = new GetFreeServiceRequest(danaId);
        return new PlatformObservableWrapper<GetFreeServiceResponse, GetFreeServiceResult>(service.getFreeService
                (request), request, true) {
        }.get();
    }

    /**
     * 获取指定设备，指定通道， 指定时间段单独拉流获取码流
     *
     * @param danaId    danaid
     * @param deviceId  deviceId
     * @param channel   channel
     * @param startTime 码流的开始时间，param只在type为回看的时候有效
     * @param stopTime  码流的结束时间，param只在type为回看的时候有效
     */
    public Observable<GetMsgSecurityTokensResult> getMsgSecurityTokens(int danaId, String deviceId,
                                                               long fileDuration,
                                                               int channel,
                                                               long startTime,
                                                               long stopTime,
                                                               boolean needToken) {
        CloudServiceInterface service = new ApiServiceCreator<>(CloudServiceInterface.class).createRxService();
        // fileDuration sits between deviceId and channel in the request, the same place as in the
        // method signature.
        GetMsgSecurityTokensRequest request = new GetMsgSecurityTokensRequest(danaId, deviceId, fileDuration, channel,
                startTime, stopTime);
        // This overload has no China domain flag. The eight-argument overload further down adds
        // isSupportChinaDomain as the request's last field, and otherwise builds the request the
        // same way.
        return new PlatformObservableWrapper<GetMsgSecurityTokensResponse, GetMsgSecurityTokensResult>(service
                .getMsgSecurityTokens(request), request, needToken)
        {
        }.get();
    }

    /**
     * 获取指定用户或者设备详细列表
     *
     * @param danaId      用户id
     * @param deviceId    设备id
     * @param fileObjectReqType 请求查询的fileObject类型  1. 视频  2. 分享视频 3. 识别结果 4. 截图
     * @param sortMethod  排序方式 1. 按拍摄时间的递增序 2. 按拍摄时间的递减序 3. 按创建时间的递增序 4. 按创建时间的递减序，默认为按拍摄时间递减序
     * @param sortKey     排序的key值, 查询起始点，分页查询根据这个来, 第一页不用传, 默认从第一条记录开始
     * @param rows        分页大小
     */
    public Observable<GetObjectsListResult> getObjectsList(int danaId, String deviceId,
                                                   FileObjectReqType fileObjectReqType,
                                                   FileObjectSortMethod sortMethod,
                                                   String sortKey, int rows, int firstRowNumber) {
        CloudServiceInterface service = new ApiServiceCreator<>(CloudServiceInterface.class).createRxService();
        // sortKey can be left out for the first page, per the doc above, and later pages start
        // from the key the caller passes. rows is the page size and firstRowNumber is forwarded as
        // the last field.
        GetObjectsListRequest request = new GetObjectsListRequest(danaId, deviceId, fileObjectReqType, sortMethod,
                sortKey, rows, firstRowNumber);
        // The request type enum picks which kind of object is listed, and the sort enum picks its
        // order; both are passed through without checks.
        return new PlatformObservableWrapper<GetObjectsListResponse, GetObjectsListResult>(service
                .getObjectsList(request), request, true)
        {
        }.get();
    }

    /**
     * 获取支付服务Web url
     *
     * @param danaId 用户id
     */
    public Observable<GetPayWebServersResult> getPayWebServers(int danaId) {
        CloudServiceInterface service = new ApiServiceCreator<>(CloudServiceInterface.class).createRxService();
        // Same as calling the three-argument getPayWebServers with 1 and 1: the two fixed values
        // fill the constructor positions that overload fills from serverType and platformType.
        GetPayWebServersRequest request = new GetPayWebServersRequest(danaId, 1, 1);
        // Flag fixed to true.
        return new PlatformObservableWrapper<GetPayWebServersResponse, GetPayWebServersResult>(service
                .getPayWebServers(request),
                request, true) {
        }.get();
    }

    /**
     * 获取指定用户的某项服务的统计信息
     *
     * @param danaId   访问用户id
     * @param serviceType 获取某项服务ID : 比如获取云录像服务的统计信息（ServiceType.CloudRecordService），获取分享观看次数服务的统计信息（ServiceType.ShareVideoCountService）
     * @param type    日期类型(eg: 月 1 、 周 2 、日 3)
     */
    public Observable<GetStatisticalCloudInfoResult> getStatisticalCloudInfo(int danaId,
                                                                     ServiceType
                                                                             serviceType,
                                                                     int type,
                                                                     int dateSpan) {
        CloudServiceInterface service = new ApiServiceCreator<>(CloudServiceInterface.class).createRxService();
        // type picks the date unit (1 month, 2 week, 3 day per the doc above), and dateSpan is
        // forwarded unchanged; for example type 3 with a dateSpan of 7 sends a day unit and a span
        // of seven.
        GetStatisticalCloudInfoRequest request = new GetStatisticalCloudInfoRequest(danaId, serviceType, type, dateSpan);
        // The ServiceType chooses which service's statistics are asked for; the flag is fixed to
        // true.
        return new PlatformObservableWrapper<GetStatisticalCloudInfoResponse, GetStatisticalCloudInfoResult>(service
                .getStatisticalCloudInfo(request), request, true) {
        }.get();
    }

    /**
     * @param danaId              请求用户id
     * @param fileObjects         需要获得的文件信息
     * @param position            长连接偏移 PTS单位都是毫秒
     * @param length              需要获取的长连接长度
     */
    public Observable<GetUploadObjectInfoResult> getUploadObjectInfo(int danaId,
                                                             List<FileObject> fileObjects,
                                                             int position, int length) {
        CloudServiceInterface service = new ApiServiceCreator<>(CloudServiceInterface.class).createRxService();
        // position and length are forwarded unchanged. With PTS in milliseconds, as the doc above
        // says, a position of 5000 is five seconds in.
        GetUploadObjectInfoRequest request = new GetUploadObjectInfoRequest(danaId, fileObjects, position, length);
        // The response type is spelled GetUpLoadObjectInfoResponse while the request and result
        // use Upload; they are still paired by the wrapper's type arguments.
        return new PlatformObservableWrapper<GetUpLoadObjectInfoResponse, GetUploadObjectInfoResult>(service
                .getUploadObjectInfo
                        (request), request, true) {
        }.get();
    }

    /**
     * 获取套餐的信息
     *
     * @param danaId      用户id
     * @param type       云存储业务类型
     * @param deviceChannels 设备通道列表
     * @param excludeAlarmCloud 是否忽略报警云，当前不影响返回结果
     */
    public Observable<GetUserCloudInfoResult> getUserCloudInfo(int danaId,
                                                       final ServiceType type,
                                                       List<DeviceChannel> deviceChannels,
                                                       final boolean excludeAlarmCloud) {
        CloudServiceInterface service = new ApiServiceCreator<>(CloudServiceInterface.class).createRxService();
        // The DeviceChannel list is split into two lists, so index i of deviceList and index i of
        // channelList describe the same entry. For example, [(A,0),(B,1)] becomes [A,B] and [0,1].
        List<String> deviceList = new ArrayList<>();
        List<Integer> channelList = new ArrayList<>();
        // A null deviceChannels throws NullPointerException in this loop before any request is
        // built. An empty list sends two empty lists.
        for (DeviceChannel deviceChannel : deviceChannels) {
            deviceList.add(deviceChannel.getDeviceId());
            channelList.add(deviceChannel.getChannel());
        }
        GetUserCloudInfoRequest request = new GetUserCloudInfoRequest(danaId, type, deviceList, channelList);
        // Passes false to the wrapper where most methods pass true, and adds a doOnResult hook
        // before get().
        return new PlatformObservableWrapper<GetUserCloudInfoResponse, GetUserCloudInfoResult>(service.getUserCloudInfo
                (request), request, false) {
        }
                .doOnResult(new PlatformResultFunc<GetUserCloudInfoResult>() {
                    @Override
                    public void doWithResult(GetUserCloudInfoResult result) {
                        boolean exclude = excludeAlarmCloud;
                    }
                })
                .get();
    }

    /**
     * 获取当前的云存储的token
     *
     * @param danaId danaId
     */
    public Observable<GetUserCloudTokenResult> getUserCloudToken(int danaId) {
        CloudServiceInterface service = new ApiServiceCreator<>(CloudServiceInterface.class).createRxService();
        // Only danaId is sent.
        GetUserCloudTokenRequest request = new GetUserCloudTokenRequest(danaId);
        // Flag true, unlike getUserDeviceCloudToken just below, which passes false with the same
        // kind of single-id request.
        return new PlatformObservableWrapper<GetUserCloudTokenResponse, GetUserCloudTokenResult>(service
                .getUserCloudToken
                        (request), request, true) {
        }.get();
    }

    /**
     * 获取设备组的套餐列表
     *
     * @param danaId 设备持有者danaId
     */
    public Observable<GetUserDeviceCloudTokenResult> getUserDeviceCloudToken(int danaId) {
        CloudServiceInterface service = new ApiServiceCreator<>(CloudServiceInterface.class).createRxService();
        // The request holds only the device owner's danaId.
        GetUserDeviceCloudTokenRequest request = new GetUserDeviceCloudTokenRequest(danaId);
        // Passes false to the wrapper, as getCloudState and getUserCloudInfo do.
        return new PlatformObservableWrapper<GetUserDeviceCloudTokenResponse, GetUserDeviceCloudTokenResult>(service.getUserDeviceCloudToken
                (request), request, false) {
        }.get();
    }


    /**
     * 支付结果查询
     *
     * @param danaId      用户danaId
     * @param startTime  开始时间戳
     * @param endTime  结束时间戳
     * @param rows       获取的记录条数
     * @param firstRowNumber 获取记录偏移
     */
    public Observable<GetUserOrderCloudListResult> getUserOrderCloudList(int danaId,
                                                                 long startTime, long endTime,
                                                                 int rows, int firstRowNumber) {
        CloudServiceInterface service = new ApiServiceCreator<>(CloudServiceInterface.class).createRxService();
        // The constructor takes rows and firstRowNumber before the time range, the reverse of this
        // method's parameter order. Swapping the two pairs here would send paging counts where
        // timestamps are expected.
        GetUserOrderCloudListRequest request = new GetUserOrderCloudListRequest(danaId,
                rows, firstRowNumber, startTime, endTime);
        // Flag fixed to true.
        return new PlatformObservableWrapper<GetUserOrderCloudListResponse, GetUserOrderCloudListResult>(service.getUserOrderCloudList
                (request), request, true) {
        }.get();
    }

    /**
     * 获取指定用户的所有可以购买套餐价格，单位是分
     *
     * @param danaId        访问用户id
     * @param serviceType       服务类型（录像服务、分享观看次数、流量服务）
     * @param includeAlarmCloud 是否需要报警录像的套餐列表
     * @param firstRowNumber    获取记录偏移
     * @param rows          获取的记录条数
     * @param languageCode       语言
     */
    public Observable<GetUserServicesPriceInfoResult> getUserServicesPriceInfo(int danaId,
                                                                       final int serviceType,
                                                                       final int includeAlarmCloud,
                                                                       int firstRowNumber,
                                                                       Country languageCode,
                                                                       int rows) {
        CloudServiceInterface service = new ApiServiceCreator<>(CloudServiceInterface.class).createRxService();
        // The constructor puts firstRowNumber and languageCode before rows, unlike the parameter
        // order. Prices come back in cents, so a value of 990 means 9.90 in the account's currency
        // unit.
        GetUserServicePricesInfoRequest request = new
                GetUserServicePricesInfoRequest(danaId, serviceType, includeAlarmCloud,
                firstRowNumber, languageCode, rows);
        // serviceType and includeAlarmCloud are plain ints here, not the ServiceType enum used by
        // other methods.
        return new PlatformObservableWrapper<GetUserServicePricesInfoResponse, GetUserServicesPriceInfoResult>(service
                .getUserServicesPriceInfo(request), request, true) {
        }.get();
    }

    /**
     * 获取网页播放地址
     *
     * @param danaId      用户id
     * @param deviceId   设备id
     */
    public Observable<GetWebPlayUrlResult> getWebPlayUrl(int danaId, String deviceId) {
        CloudServiceInterface service = new ApiServiceCreator<>(CloudServiceInterface.class).createRxService();
        // The request pairs the user id with one device id; one call covers one device.
        GetWebPlayUrlRequest request = new GetWebPlayUrlRequest(danaId, deviceId);
        // Flag fixed to true.
        return new PlatformObservableWrapper<GetWebPlayUrlResponse, GetWebPlayUrlResult>(service.getWebPlayUrl
                (request), request, true) {
        }.get();
    }

    /**
     * 获取指定云存储服务是否处于已暂停状态
     *
     * @param danaId     用户dana id
     * @param deviceId   设备id
     * @param channel 设备通道号
     */
    public Observable<IsCloudServicePausedResult> isCloudServicePaused(int danaId,
                                                               String deviceId,
                                                               int channel) {
        CloudServiceInterface service = new ApiServiceCreator<>(CloudServiceInterface.class).createRxService();
        // Takes the same device and channel pair as the int-channel overloads of stopCloudService
        // and resumeCloudService near the end of this class.
        IsCloudServicePausedRequest request = new
                IsCloudServicePausedRequest(danaId, deviceId, channel);
        // Flag fixed to true.
        return new PlatformObservableWrapper<IsCloudServicePausedResponse, IsCloudServicePausedResult>(service
                .isCloudServicePaused(request), request, true)
        {
        }.get();
    }

    /**
     * 获取指定用户所有设备的cvr信息，设备id列表为空时返回用户所有设备的cvr信息
     *
     * @param danaId     用户id
     * @param deviceList 设备id列表
     */
    public Observable<ListCVRsInfoResult> listCVRsInfo(int danaId, List<String> deviceList,
                                               boolean needToken) {
        CloudServiceInterface service = new ApiServiceCreator<>(CloudServiceInterface.class).createRxService();
        // The device list is forwarded as given. Per the doc above, an empty list asks for every
        // device of the user.
        ListCVRsInfoRequest request = new ListCVRsInfoRequest(danaId, deviceList);
        // The wrapper flag comes from needToken, as in getCVRsInfo.
        return new PlatformObservableWrapper<ListCVRsInfoResponse, ListCVRsInfoResult>(service.listCVRsInfo
                (request), request, needToken) {
        }.get();
    }

    /**
     * @param danaId            用户id
     * @param fileObject         文件对象
     * @param type              添加的类型 见云服务器文档
     * @param path              文件所在的服务器的路径
     * @param server            文件所在的服务器
     */
    public Observable<ObjectAddResult> objectAdd(int danaId, FileObject fileObject, String type,
                                         String path, String server) {
        CloudServiceInterface service = new ApiServiceCreator<>(CloudServiceInterface.class).createRxService();
        // path and server are passed as two separate strings, and type is a String, unlike the
        // enum types used by getObjectsList.
        ObjectAddRequest request = new ObjectAddRequest(danaId, fileObject, type, path, server);
        // Flag fixed to true.
        return new PlatformObservableWrapper<ObjectAddResponse, ObjectAddResult>(service.objectAdd
                (request), request, true) {
        }.get();
    }

    /**
     * 删除给定的文件列表
     *
     * @param danaId              用户id
     * @param fileObjectIdList       需要删除的fileObject id列表
     */
    public Observable<ObjectDelResult> objectDel(int danaId, List<String> fileObjectIdList) {
        CloudServiceInterface service = new ApiServiceCreator<>(CloudServiceInterface.class).createRxService();
        // Ids are sent as one list, so a single call removes several objects.
        ObjectDelRequest request = new ObjectDelRequest(danaId, fileObjectIdList);
        // Flag fixed to true.
        return new PlatformObservableWrapper<ObjectDelResponse, ObjectDelResult>(service.objectDel
                (request), request, true) {
        }.get();
    }

    /**
     * 修改file_object的某些属性
     *
     * @param danaId         用户id
     * @param fileObjects    文件列表，目前只能传递一个 file_object
     * @param rows         最多有多少个小时
     * @param pts           文件的起始时间, 针对utc, 单位s
     */
    public Observable<ObjectModifyResult> objectModify(int danaId, List<FileObject> fileObjects,
                                               int rows, int pts) {
        CloudServiceInterface service = new ApiServiceCreator<>(CloudServiceInterface.class).createRxService();
        // rows caps the hour count and pts is an int of UTC seconds. Per the doc above,
        // fileObjects should hold a single entry.
        ObjectModifyRequest request = new ObjectModifyRequest(danaId, fileObjects, rows, pts);
        // Flag fixed to true.
        return new PlatformObservableWrapper<ObjectModifyResponse, ObjectModifyResult>(service.objectModify
                (request), request, true) {
        }.get();
    }

    /**
     * 删除设备某个通道从某一时间点之后的所有云录像
     *
     * @param danaId      用户Id
     * @param deviceId   设备ID
     * @param channel 通道
     * @param fromTime  指定时间点, 相应的通道中这个时间点之后的录像会都被删除
     */
    public Observable<RemoveCloudVideoResult> removeCloudVideo(int danaId,
                                                       String deviceId,
                                                       long fromTime,
                                                       long channel) {
        CloudServiceInterface service = new ApiServiceCreator<>(CloudServiceInterface.class).createRxService();
        // The method takes fromTime before channel and passes them in that same order. channel is
        // a long here, while most methods in this class use int.
        RemoveCloudVideoRequest request = new RemoveCloudVideoRequest(danaId, deviceId, fromTime,
                channel);
        // Flag fixed to true.
        return new PlatformObservableWrapper<RemoveCloudVideoResponse, RemoveCloudVideoResult>(service.removeCloudVideo
                (request), request, true) {
        }
                .get();
    }

    /**
     * 恢复指定云存储服务
     *
     * @param danaId     用户dana id
     * @param deviceId   设备id
     * @param cloudId 云存储服务id
     */
    @Deprecated
    public Observable<ResumeCloudServiceResult> resumeCloudService(int danaId,
                                                           String deviceId,
                                                           String cloudId) {
        CloudServiceInterface service = new ApiServiceCreator<>(CloudServiceInterface.class).createRxService();
        // This deprecated overload identifies the service by cloudId. A call with a String third
        // argument binds here, and one with an int binds to the channel overload further down.
        ResumeCloudServiceRequest request = new
                ResumeCloudServiceRequest(danaId, deviceId, cloudId);
        // Flag fixed to true.
        return new PlatformObservableWrapper<ResumeCloudServiceResponse, ResumeCloudServiceResult>(service
                .resumeCloudService(request), request, true)
        {
        }.get();
    }

    /**
     * 设置免费服务的信息
     *
     * @param danaId 用户id
     * @param status   免费的状态信息 0 无效， 1 有效
     */
    public Observable<SetFreeServiceResult> setFreeService(int danaId, int status) {
        CloudServiceInterface service = new ApiServiceCreator<>(CloudServiceInterface.class).createRxService();
        // status is sent as is: 0 marks the free service invalid and 1 valid, per the doc above.
        SetFreeServiceRequest request = new SetFreeServiceRequest(danaId, status);
        // Flag fixed to true.
        return new PlatformObservableWrapper<SetFreeServiceResponse, SetFreeServiceResult>(service.setFreeService
                (request), request, true) {
        }.get();
    }

    /**
     * 终止指定云存储服务
     *
     * @param danaId     用户dana id
     * @param deviceId   设备id
     * @param cloudId 云存储服务id
     */
    @Deprecated
    public Observable<StopCloudServiceResult> stopCloudService(int danaId,
                                                       String deviceId,
                                                       String cloudId) {
        CloudServiceInterface service = new ApiServiceCreator<>(CloudServiceInterface.class).createRxService();
        // Deprecated like the cloudId overload of resumeCloudService. A String third argument
        // binds here, and an int binds to the channel overload near the end.
        StopCloudServiceRequest request = new
                StopCloudServiceRequest(danaId, deviceId, cloudId);
        // Flag fixed to true.
        return new PlatformObservableWrapper<StopCloudServiceResponse, StopCloudServiceResult>(service
                .stopCloudService(request), request, true)
        {
        }.get();
    }

    /**
     * 根据用户danaID和金额，获取各国的金额。
     *
     * @param danaId     用户id
     * @param cny       人民币
     * @param localCurrency 转换后的几个地区的货币
     * @param cnyCurrency   转换前的币种
     */
    public Observable<SwapUserServicesPriceResult> swapUserServicesPrice(int danaId,
                                                                 float cny,
                                                                 Currency localCurrency,
                                                                 Currency cnyCurrency) {
        CloudServiceInterface service = new ApiServiceCreator<>(CloudServiceInterface.class).createRxService();
        // cny is a float amount, and the two Currency values name the target and source
        // currencies. For example, 30.0f with a source currency of CNY asks for the equivalent of
        // thirty in the target currency.
        SwapUserServicesPriceRequest request = new
                SwapUserServicesPriceRequest(danaId, cny, localCurrency, cnyCurrency);
        // Flag fixed to true.
        return new PlatformObservableWrapper<SwapUserServicesPriceResponse, SwapUserServicesPriceResult>(service.swapUserServicesPrice
                (request), request, true) {
        }.get();
    }

    /**
     * 购买者在对应管道上升级套餐
     *
     * @param danaId           用户id
     * @param deviceId        设备id
     * @param channel      设备通道
     * @param changeSpan   购买的天数
     * @param changeType   升级套餐类型
     * @param languageCode    语言类型，影响平台返回的套餐名
     * @param includeAlarmCloud 是否将报警云考虑进来？ 1 为非报警云 2 为报警云，默认为1
     */
    public Observable<UserGetUpdateCloudInfoResult> userGetUpdateCloudInfo(int danaId, String deviceId,
                                                                   String channel, int changeSpan,
                                                                   int changeType,
                                                                   int languageCode,
                                                                   int includeAlarmCloud,
                                                                   Country country) {
        CloudServiceInterface service = new ApiServiceCreator<>(CloudServiceInterface.class).createRxService();
        // channel is a String here. Both an int languageCode and a Country go into the request,
        // and includeAlarmCloud uses 1 for non-alarm and 2 for alarm cloud, per the doc above.
        UserGetUpdateCloudInfoRequest request = new
                UserGetUpdateCloudInfoRequest(danaId, deviceId, channel, changeSpan,
                changeType, languageCode, includeAlarmCloud, country);
        // Flag fixed to true.
        return new PlatformObservableWrapper<UserGetUpdateCloudInfoResponse, UserGetUpdateCloudInfoResult>(service.userGetUpdateCloudInfo
                (request), request, true) {
        }.get();
    }

    /**
     * 购买者在对应管道上购买云存储套餐
     *
     * @param danaId     用户id
     * @param deviceId   设备id
     * @param changeSpan 套餐改变天数
     * @param channel    设备通道
     */
    public Observable<UserOrderCloudAddResult> userOrderCloudAdd(int danaId, String deviceId,
                                                         int changeType, String channel,
                                                         int languageCode,
                                                         int includeAlarmCloud,
                                                         int changeSpan,
                                                         Country country) {
        CloudServiceInterface service = new ApiServiceCreator<>(CloudServiceInterface.class).createRxService();
        // The request takes changeType before channel and puts changeSpan near the end, matching
        // this method's parameter order rather than the one in userGetUpdateCloudInfo.
        UserOrderCloudAddRequest request = new
                UserOrderCloudAddRequest(danaId, deviceId, changeType, channel, languageCode,
                includeAlarmCloud, changeSpan, country);
        // Flag fixed to true.
        return new PlatformObservableWrapper<UserOrderCloudAddResponse, UserOrderCloudAddResult>(service.userOrderCloudAdd
                (request), request, true) {
        }.get();
    }

    /**
     * 支付判断
     *
     * @param danaId 用户id
     * @param device   设备id
     * @param orderStatus   订单状态
     * @param transId  交易id
     * @param country   地区
     */
    public Observable<UserOrderCloudCheckResult> userOrderCloudCheck(int danaId, String device,
                                                             final TradeStatus orderStatus,
                                                             String pkId, String transId,
                                                             String country,
                                                             String paymentType,
                                                             String transDate,
                                                             String transCurrency,
                                                             String transAmount,
                                                             String sign) {
        CloudServiceInterface service = new ApiServiceCreator<>(CloudServiceInterface.class).createRxService();
        // All eleven values go into the request in parameter order. Every payment detail,
        // including amount, currency, date and sign, is a String passed through without parsing or
        // checks.
        UserOrderCloudCheckRequest request = new
                UserOrderCloudCheckRequest(danaId, device, orderStatus, pkId, transId, country,
                paymentType, transDate, transCurrency, transAmount, sign);
        // Flag fixed to true.
        return new PlatformObservableWrapper<UserOrderCloudCheckResponse, UserOrderCloudCheckResult>(service.userOrderCloudCheck
                (request), request, true) {
        }.get();
    }

    /**
     * 获取Token，请求时间取当前秒级时间戳
     *
     * @param deviceId          设备Id
     * @param fileDuration      时长
     * @param channel           通道
     * @param startTime         开始时间
     * @param stopTime          结束时间
     * @param needToken         未使用
     */
    public Observable<GetMsgSecurityTokensResult> getMsgSecurityTokens(String deviceId,
                                                               long fileDuration,
                                                               int channel,
                                                               long startTime,
                                                               long stopTime,
                                                               boolean needToken) {
        CloudServiceInterface service = new ApiServiceCreator<>(CloudServiceInterface.class).createRxService();
        // The first constructor argument is the current time in whole seconds, cast to int. For
        // example, 1700000000123 ms / 1000 gives 1700000000, which is below the int maximum of
        // 2147483647.
        GetMsgSecurityTokensRequest mRequest = new GetMsgSecurityTokensRequest((int) (System.currentTimeMillis() / 1000L), deviceId,
                fileDuration, channel, startTime, stopTime);
        // The call goes straight to the interface rather than through PlatformObservableWrapper,
        // so whatever that wrapper adds for the other methods is not applied here.
        return service.getMsgSecurityTokens(mRequest)
                .flatMap(new Func1<GetMsgSecurityTokensResponse, Observable<GetMsgSecurityTokensResult>>() {

                    @Override
                    public Observable<GetMsgSecurityTokensResult> call(GetMsgSecurityTokensResponse response) {
                        // Every emitted response is wrapped into a result whatever its code. An
                        // error from the call passes through flatMap to the subscriber unchanged.
                        return Observable.just(new GetMsgSecurityTokensResult(response));
                    }
                });
    }

    /**
     * 获取支付服务Web url
     *
     * @param danaId 用户id
     */
    public Observable<GetPayWebServersResult> getPayWebServers(int danaId, int serverType, int platformType) {
        CloudServiceInterface service = new ApiServiceCreator<>(CloudServiceInterface.class).createRxService();
        // serverType and platformType come from the caller; the one-argument overload above fixes
        // both to 1.
        GetPayWebServersRequest request = new GetPayWebServersRequest(danaId, serverType, platformType);
        // Flag fixed to true.
        return new PlatformObservableWrapper<GetPayWebServersResponse, GetPayWebServersResult>(service
                .getPayWebServers(request),
                request, true) {
        }.get();
    }

    /**
     * 恢复指定云存储服务
     *
     * @param danaId     用户dana id
     * @param deviceId   设备id
     * @param channel 设备通道号
     */
    public Observable<ResumeCloudServiceResult> resumeCloudService(int danaId,
                                                           String deviceId,
                                                           int channel) {
        CloudServiceInterface service = new ApiServiceCreator<>(CloudServiceInterface.class).createRxService();
        // Identifies the service by device and channel. Overload resolution picks this method for
        // an int third argument, and the deprecated cloudId version for a String.
        ResumeCloudServiceRequest request = new
                ResumeCloudServiceRequest(danaId, deviceId, channel);
        // Flag fixed to true.
        return new PlatformObservableWrapper<ResumeCloudServiceResponse, ResumeCloudServiceResult>(service
                .resumeCloudService(request), request, true)
        {
        }.get();
    }

    /**
     * 终止指定云存储服务
     *
     * @param danaId     用户dana id
     * @param deviceId   设备id
     * @param channel 设备通道号
     */
    public Observable<StopCloudServiceResult> stopCloudService(int danaId,
                                                       String deviceId,
                                                       int channel) {
        CloudServiceInterface service = new ApiServiceCreator<>(CloudServiceInterface.class).createRxService();
        // Channel-based counterpart of the deprecated cloudId overload. It uses the same device
        // and channel pair that isCloudServicePaused queries.
        StopCloudServiceRequest request = new
                StopCloudServiceRequest(danaId, deviceId, channel);
        // Flag fixed to true.
        return new PlatformObservableWrapper<StopCloudServiceResponse, StopCloudServiceResult>(service
                .stopCloudService(request), request, true)
        {
        }.get();
    }

    /**
     * 获取指定设备，指定通道， 指定时间段单独拉流获取码流
     *
     * @param danaId    danaid
     * @param deviceId  deviceId
     * @param channel   channel
     * @param startTime 码流的开始时间
     * @param stopTime  码流的结束时间
     * @param isSupportChinaDomain 是否支持国内域名
     */
    public Observable<GetMsgSecurityTokensResult> getMsgSecurityTokens(int danaId, String deviceId,
                                                               long fileDuration,
                                                               int channel,
                                                               long startTime,
                                                               long stopTime,
                                                               boolean needToken,
                                                               boolean isSupportChinaDomain) {
        CloudServiceInterface service = new ApiServiceCreator<>(CloudServiceInterface.class).createRxService();
        // Same fields as the seven-argument overload, with isSupportChinaDomain appended as the
        // request's last argument.
        GetMsgSecurityTokensRequest request = new GetMsgSecurityTokensRequest(danaId, deviceId, fileDuration, channel,
                startTime, stopTime, isSupportChinaDomain);
        // The wrapper flag comes from needToken.
        return new PlatformObservableWrapper<GetMsgSecurityTokensResponse, GetMsgSecurityTokensResult>(service
                .getMsgSecurityTokens(request), request, needToken)
        {
        }.get();
    }

    /**
     * 根据推送消息列表获取Token
     *
     * @param danaId    danaid
     * @param pushMsgs  推送消息列表
     */
    public Observable<GetMsgSecurityTokensResult> getMsgSecurityTokens(int danaId, List<PushMsg> pushMsgs,
                                                               boolean needToken) {
        CloudServiceInterface service = new ApiServiceCreator<>(CloudServiceInterface.class).createRxService();
        // Builds the request from the PushMsg list instead of a single device, channel and time
        // range.
        GetMsgSecurityTokensRequest request = new GetMsgSecurityTokensRequest(danaId, pushMsgs);
        // The wrapper flag comes from needToken; the result type is the same as for the other
        // getMsgSecurityTokens overloads.
        return new PlatformObservableWrapper<GetMsgSecurityTokensResponse, GetMsgSecurityTokensResult>(service
                .getMsgSecurityTokens(request), request, needToken)
        {
        }.get();
    }
}
