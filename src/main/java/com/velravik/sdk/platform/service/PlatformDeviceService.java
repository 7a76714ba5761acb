/*
 * Builds device requests for the platform backend, sends them through Retrofit-created Rx service
 * proxies, and passes most response Observables to PlatformObservableWrapper, which produces a
 * typed result Observable. A few methods hook into the response or result to keep local state in
 * step: deleteDevice removes the cached device, setDeviceAlias updates its alias,
 * getAssuranceServState writes the service state onto the cached Device, and the paged
 * getDeviceList fires follow-up permission and product-config requests. Two batch methods skip the
 * wrapper and schedule the call themselves, working on the io scheduler and delivering on the
 * Android main thread. The class declares no fields, and every method builds a fresh service
 * proxy.
 */
package com.velravik.sdk.platform.service;

import com.velravik.sdk.Velravik;
import com.velravik.sdk.cloud.v5.CloudServiceInterface;
import com.velravik.sdk.http.retrofit.ApiServiceCreator;
import com.velravik.sdk.platform.api.PlatformDeviceServiceInterface;
import com.velravik.sdk.platform.api.v5.DeviceServiceInterface;
import com.velravik.sdk.platform.base.ModuleService;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.cache.UserCache;
import com.velravik.sdk.platform.constant.base.ResultCode;
import com.velravik.sdk.platform.constant.device.AssuranceServState;
import com.velravik.sdk.platform.constant.device.CollectionType;
import com.velravik.sdk.platform.constant.device.ShareActionType;
import com.velravik.sdk.platform.constant.device.SubscripType;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.platform.entity.deviceinfo.PlugDevInfo;
import com.velravik.sdk.platform.func.PlatformResponseFunc;
import com.velravik.sdk.platform.func.PlatformResultFunc;
import com.velravik.sdk.platform.observable.PlatformObservableWrapper;
import com.velravik.sdk.platform.request.device.GetAssuranceServiceRequest;
import com.velravik.sdk.platform.request.device.GetDeviceGalleryIdRequest;
import com.velravik.sdk.platform.request.device.GetHilinkCorrectDeviceIdRequest;
import com.velravik.sdk.platform.request.device.GetSpeedMeasurerInfoRequest;
import com.velravik.sdk.platform.request.device.GetSubDeviceListRequest;
import com.velravik.sdk.platform.request.device.PlugGetDeviceSharePermissionRequest;
import com.velravik.sdk.platform.request.device.PlugSetDeviceSharePermissionRequest;
import com.velravik.sdk.platform.request.device.UserDeleteSharedDevRequest;
import com.velravik.sdk.platform.request.device.UserDeviceAddRequest;
import com.velravik.sdk.platform.request.v5.deviceinfo.UserDeviceDelRequest;
import com.velravik.sdk.platform.request.device.UserDeviceEditRequest;
import com.velravik.sdk.platform.request.device.UserDeviceListRequest;
import com.velravik.sdk.platform.request.device.UserDeviceShareRequest;
import com.velravik.sdk.platform.request.device.UserDevicesShareListRequest;
import com.velravik.sdk.platform.request.device.UserGetLikeRequest;
import com.velravik.sdk.platform.request.device.UserSetLikeRequest;
import com.velravik.sdk.platform.request.v5.deviceinfo.PlugGetDeviceInfoRequest;
import com.velravik.sdk.platform.response.device.GetAssuranceServiceResponse;
import com.velravik.sdk.platform.response.device.GetDeviceGalleryIdResponse;
import com.velravik.sdk.platform.response.device.GetHilinkCorrectDeviceIdResponse;
import com.velravik.sdk.platform.response.device.GetSpeedMeasurerInfoResponse;
import com.velravik.sdk.platform.response.device.PlugGetDeviceSharePermissionResponse;
import com.velravik.sdk.platform.response.device.PlugSetDeviceSharePermissionResponse;
import com.velravik.sdk.platform.response.device.SubDeviceListResponse;
import com.velravik.sdk.platform.response.device.UserDeleteSharedDevResponse;
import com.velravik.sdk.platform.response.device.UserDeviceAddResponse;
import com.velravik.sdk.platform.response.device.UserDeviceDelResponse;
import com.velravik.sdk.platform.response.device.UserDeviceEditResponse;
import com.velravik.sdk.platform.response.device.UserDeviceListResponse;
import com.velravik.sdk.platform.response.device.UserDeviceShareResponse;
import com.velravik.sdk.platform.response.device.UserDevicesShareListResponse;
import com.velravik.sdk.platform.response.device.UserGetLikeResponse;
import com.velravik.sdk.platform.response.device.UserSetLikeResponse;
import com.velravik.sdk.platform.response.v5.deviceinfo.PlugGetDeviceInfoListResponse;
import com.velravik.sdk.platform.response.v5.deviceinfo.PlugGetDeviceInfoResponse;
import com.velravik.sdk.platform.result.device.AddDeviceResult;
import com.velravik.sdk.platform.result.device.DeleteDeviceResult;
import com.velravik.sdk.platform.result.device.DeleteOtherSharedDev;
import com.velravik.sdk.platform.result.device.GetAssuranceServiceResult;
import com.velravik.sdk.platform.result.device.GetDeviceCollectionListResult;
import com.velravik.sdk.platform.result.device.GetDeviceListResult;
import com.velravik.sdk.platform.result.device.GetDeviceShareToUserListResult;
import com.velravik.sdk.platform.result.device.GetSubDeviceListResult;
import com.velravik.sdk.platform.result.device.PlugGetDeviceSharePermissionResult;
import com.velravik.sdk.platform.result.device.PlugSetDeviceSharePermissionResult;
import com.velravik.sdk.platform.result.device.SetDeviceAliasResult;
import com.velravik.sdk.platform.result.device.SetDeviceCollectionResult;
import com.velravik.sdk.platform.result.device.ShareDeviceResult;
import com.velravik.sdk.platform.result.v5.deviceinfo.GetDeviceGalleryIdResult;
import com.velravik.sdk.platform.result.v5.deviceinfo.GetHilinkCorrectDeviceIdResult;
import com.velravik.sdk.platform.result.v5.deviceinfo.GetProductConfigResult;
import com.velravik.sdk.platform.result.v5.deviceinfo.GetSharedPermissionResult;
import com.velravik.sdk.platform.result.v5.deviceinfo.GetSpeedMeasurerInfoResult;
import com.velravik.sdk.platform.result.v5.deviceinfo.PlugGetDeviceInfoListResult;
import com.velravik.sdk.platform.result.v5.deviceinfo.PlugGetDeviceInfoResult;
import com.velravik.sdk.platform.thirdcloud.ThirdCloudAuthData;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * 平台SDK设备相关模块接口Service
 */
public class PlatformDeviceService extends ModuleService {

    /**
     * The private constructor means instances come only from getInstance.
     */
    private PlatformDeviceService() {

    }

    /**
     * Returns a new instance on every call instead of a shared one. Because the class declares no
     * fields, instances differ only in identity.
     */
    public static PlatformDeviceService getInstance() {
        return new PlatformDeviceService();
    }

    /**
     * Creates a new Rx proxy of PlatformDeviceServiceInterface on every call. The delete,
     * shared-delete, collection, share-list, alias and share methods all go through it, while the
     * other methods build DeviceServiceInterface proxies directly.
     */
    private PlatformDeviceServiceInterface getRxCallService(){
        ApiServiceCreator<PlatformDeviceServiceInterface> creator = new ApiServiceCreator<>(PlatformDeviceServiceInterface.class);
        return creator.createRxService();
    }

    /**
     * Uses the same interface as getRxCallService, but calls createService instead of
     * createRxService.
     */
    private PlatformDeviceServiceInterface getService() {
        ApiServiceCreator<PlatformDeviceServiceInterface> creator = new ApiServiceCreator<>(PlatformDeviceServiceInterface.class);
        return creator.createService();
    }

    /**
     * 添加一个设备
     */
    public Observable<AddDeviceResult> addDevice(int userId, final String deviceId, String alias,
                                                    String accessCode, String autoCharge, SubscripType type) {
        // SubscripType is converted to its raw value while the request is built. A null type
        // therefore throws NullPointerException before any call is made.
        UserDeviceAddRequest request = new UserDeviceAddRequest(userId, deviceId, alias, accessCode, autoCharge,
                type.getValue());
        // The trailing {} makes an anonymous subclass of the wrapper. Every wrapped call in this
        // class follows the same pattern. This call uses the v5 DeviceServiceInterface rather than
        // getRxCallService.
        return new PlatformObservableWrapper<UserDeviceAddResponse, AddDeviceResult>(
                new ApiServiceCreator<>(DeviceServiceInterface.class).createRxService().addDevice(request), request, true)
         {}
                .doOnResponseBack(new PlatformResponseFunc<UserDeviceAddResponse>() {
                    // The response hook is empty, so adding a device leaves DeviceCache unchanged.
                    @Override
                    public void doWithResponse(UserDeviceAddResponse response) {
                    }
                })
                .<AddDeviceResult>get();
    }

    /**
     * 删除一个设备
     */
    public Observable<DeleteDeviceResult> deleteDevice(int userId, final String deviceId) {
        // The request type comes from the v5 deviceinfo package, while the call goes through
        // PlatformDeviceServiceInterface.
        UserDeviceDelRequest request = new UserDeviceDelRequest(userId, deviceId);
        return new PlatformObservableWrapper<UserDeviceDelResponse, DeleteDeviceResult>(
                getRxCallService().deleteDevice(request), request, true)
         {}
                .doOnResponseBack(new PlatformResponseFunc<UserDeviceDelResponse>() {
                    @Override
                    public void doWithResponse(UserDeviceDelResponse response) {
                        // The cached device is removed only when a non-null response carries
                        // ResultCode.SUCCESS. A failed delete leaves the cache as it was. deviceId
                        // is final so this anonymous class can capture it.
                        if (response != null && response.getCode() == ResultCode.SUCCESS) {
                            //删除缓存设备
                            DeviceCache.getInstance().removeDevice(deviceId);
                        }
                    }
                })
                .<DeleteDeviceResult>get();
    }

    /**
     * 删除别人分享给我的设备
     */
    public Observable<DeleteOtherSharedDev> deleteOtherSharedDev(int userId, String deviceId) {
        // Unlike deleteDevice, this has no response hook, so DeviceCache is not changed when a
        // shared device is removed.
        UserDeleteSharedDevRequest request = new UserDeleteSharedDevRequest(userId, deviceId);
        return new PlatformObservableWrapper<UserDeleteSharedDevResponse, DeleteOtherSharedDev>(
                getRxCallService().deleteOtherSharedDevice(request), request, true)
         {}.get();
    }

    /**
     * 获取设备云服务状态
     */
    public Observable<GetAssuranceServiceResult> getAssuranceServState(int userId, final String deviceId) {
        GetAssuranceServiceRequest request = new GetAssuranceServiceRequest(userId, deviceId);
        // This request goes to CloudServiceInterface instead of a device interface, but it is
        // wrapped the same way.
        Observable<GetAssuranceServiceResponse> responseObservable =
                new ApiServiceCreator<>(CloudServiceInterface.class).createRxService()
                        .getAssuranceService(request);
        return new PlatformObservableWrapper<GetAssuranceServiceResponse, GetAssuranceServiceResult>(
                responseObservable, request, true) {}
                .doOnResponseBack(new PlatformResponseFunc<GetAssuranceServiceResponse>() {
                    @Override
                    public void doWithResponse(GetAssuranceServiceResponse response) {
                        // All three checks must pass before body.state is read, so an error code
                        // or an empty body leaves the cached device untouched.
                        if (response != null && response.getCode() == ResultCode.SUCCESS && response.body != null) {
                            // The state is written onto the Device object held by DeviceCache.
                            // Later readers of the cache see it without sending another request.
                            Device device = DeviceCache.getInstance().getDevice(deviceId);
                            // The raw state from the response body is mapped to an
                            // AssuranceServState through its static lookup.
                            device.setServState(AssuranceServState.getAssuranceServState(response.body.state));
                        }
                    }
                })
                .<GetAssuranceServiceResult>get();
    }

    /**
     * 获取收藏设备列表
     */
    public Observable<GetDeviceCollectionListResult> getDeviceCollectionList(int userId, int page, int perpage) {
        // page and perpage are forwarded unchanged and are not checked here.
        UserGetLikeRequest request = new UserGetLikeRequest(userId, page, perpage);
        return new PlatformObservableWrapper<UserGetLikeResponse, GetDeviceCollectionListResult>(
                getRxCallService().getDeviceCollectionList(request), request, true)
         {}.get();
    }

    /**
     * 获取设备所绑定的相册id
     */
    public Observable<GetDeviceGalleryIdResult> getDeviceGalleryId(int userId, String deviceId) {
        GetDeviceGalleryIdRequest request = new GetDeviceGalleryIdRequest(userId, deviceId);
        // A fresh proxy is built for this single call.
        DeviceServiceInterface deviceService = new ApiServiceCreator<>(DeviceServiceInterface.class).createRxService();
        return new PlatformObservableWrapper<GetDeviceGalleryIdResponse, GetDeviceGalleryIdResult>(
                deviceService.getDeviceGalleryId(request), request, true)
         {}.<GetDeviceGalleryIdResult>get();
    }

    /**
     * 分页获取设备列表
     */
    public Observable<GetDeviceListResult> getDeviceList(int userId, int page, int perpage) {
        // This uses doOnResult, so the hook runs on the converted GetDeviceListResult rather than
        // on the raw response.
        UserDeviceListRequest request = new UserDeviceListRequest(userId, page, perpage);
        return new PlatformObservableWrapper<UserDeviceListResponse, GetDeviceListResult>(
                new ApiServiceCreator<>(DeviceServiceInterface.class).createRxService().getDeviceList(request), request, true)
         {}
                .doOnResult(new PlatformResultFunc<GetDeviceListResult>() {
                    @Override
                    public void doWithResult(GetDeviceListResult result) {
                        // When the list is null, both follow-up requests are skipped.
                        List<Device> deviceList = result.getDeviceList();
                        if (deviceList != null) {
                            List<String> sharedDeviceIds = new ArrayList<>();
                            for (Device device : deviceList) {
                                // Each device's owner account is compared with the logged-in
                                // user's account name. This needs a non-null owner and a user in
                                // UserCache; otherwise the comparison throws.
                                String owner = device.getOwnerAccount();
                                // Example: owner "alice" with the logged-in account "bob" counts
                                // as shared with this user, so its id is collected. A device owned
                                // by "bob" is not.
                                if (!owner.equals(UserCache.getCache().getUser().getUserAccountName())) {
                                    // 别人共享给我的设备
                                    sharedDeviceIds.add(device.getDeviceId());
                                }
                            }
                            // The permission lookup is sent only when at least one device is found
                            // to be shared. If every device belongs to the user, nothing is sent.
                            if (sharedDeviceIds.size() > 0) {
                                // Both subscriber callbacks are empty. The emitted result is
                                // ignored here, and errors are swallowed, so a failing lookup
                                // never reaches the caller of getDeviceList.
                                Velravik.get().getDeviceInfoService().getOtherSharedToMeDevPermission(1001, sharedDeviceIds)
                                        .subscribe(new Action1<GetSharedPermissionResult>() {
                                            @Override
                                            public void call(GetSharedPermissionResult result) {

                                            }
                                        }, new Action1<Throwable>() {
                                            @Override
                                            public void call(Throwable throwable) {

                                            }
                                        });
                            }
                            // Product config is requested for every id returned by
                            // result.getDeviceIds(), owned and shared alike. This runs whenever
                            // the list is non-null, even if it is empty. Both callbacks are empty
                            // here as well.
                            Velravik.get().getPlatformDeviceInfoService().getProductConfigSync(111, result.getDeviceIds())
                                    .subscribe(new Action1<GetProductConfigResult>() {
                                                   @Override
                                                   public void call(GetProductConfigResult result) {

                                                   }
                                               },
                                            new Action1<Throwable>() {
                                                @Override
                                                public void call(Throwable throwable) {

                                                }
                                            });

                        }

                    }
                })
                .<GetDeviceListResult>get();
    }

    /**
     * 获取设备分享到的朋友列表
     */
    public Observable<GetDeviceShareToUserListResult> getDeviceShareToUserList(int userId, List<String> deviceId,
                                                                                  int page, int perpage) {
        // Despite the singular name, deviceId is a list, so several devices can be queried in one
        // request.
        UserDevicesShareListRequest request = new UserDevicesShareListRequest(userId, deviceId, page, perpage);
        return new PlatformObservableWrapper<UserDevicesShareListResponse, GetDeviceShareToUserListResult>(
                getRxCallService().getDeviceShareToUserList(request), request, true)
         {}.get();
    }

    /**
     * 获取校正后的Hilink设备id
     */
    public Observable<GetHilinkCorrectDeviceIdResult> getHilinkCorrectDeviceId(int userId, List<String> iotIds) {
        // The list of iot ids is sent as one batch request.
        GetHilinkCorrectDeviceIdRequest request = new GetHilinkCorrectDeviceIdRequest(userId, iotIds);
        DeviceServiceInterface deviceService = new ApiServiceCreator<>(DeviceServiceInterface.class).createRxService();
        return new PlatformObservableWrapper<GetHilinkCorrectDeviceIdResponse, GetHilinkCorrectDeviceIdResult>(
                deviceService.getHilinkCorrectDeviceId(request), request, true)
         {}
                .<GetHilinkCorrectDeviceIdResult>get();
    }

    /**
     * 获取开关插座信息
     */
    public Observable<PlugGetDeviceInfoResult> getPlugDeviceInfo(int userId, String iotid, String subId, int ourId) {
        // The proxy is built before the request. The order does not matter, because neither step
        // depends on the other.
        DeviceServiceInterface service = new ApiServiceCreator<>(DeviceServiceInterface.class).createRxService();
        // ourId is passed through unchanged.
        PlugGetDeviceInfoRequest request = new PlugGetDeviceInfoRequest(userId, iotid, subId, ourId);

        return new PlatformObservableWrapper<PlugGetDeviceInfoResponse, PlugGetDeviceInfoResult>(
                service.getPlugDeviceInfo(request), request, true)
         {}.get();
    }

    /**
     * 批量获取平台设备信息
     */
    public Observable<PlugGetDeviceInfoListResult> getPlugDeviceListInfo(
            int source, ThirdCloudAuthData thirdCloudAuthData, List<PlugDevInfo> devInfoList) {

        // This path does not use PlatformObservableWrapper. Each raw response is turned into a
        // result by the PlugGetDeviceInfoListResult constructor, so none of the wrapper's hooks or
        // handling apply.
        DeviceServiceInterface service = new ApiServiceCreator<>(DeviceServiceInterface.class).createRxService();

        PlugGetDeviceInfoRequest request = new PlugGetDeviceInfoRequest(source, thirdCloudAuthData, devInfoList);

        // subscribeOn(Schedulers.io()) runs the network call off the main thread.
        // observeOn(AndroidSchedulers.mainThread()) delivers the mapped result on the Android UI
        // thread.
        return service.getPlugDeviceListInfo(request)
                .map(PlugGetDeviceInfoListResult::new)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取设备测速信息
     *
     * @param deviceId 设备id
     */
    public Observable<GetSpeedMeasurerInfoResult> getSpeedMeasurerInfo(int userId, String deviceId) {
        // Builds a fresh DeviceServiceInterface proxy for this call.
        DeviceServiceInterface service = new ApiServiceCreator<>(DeviceServiceInterface.class).createRxService();
        List<String> list = new ArrayList<>();
        // The request takes a list of ids, so the single deviceId is wrapped into a one-element
        // list.
        list.add(deviceId);
        GetSpeedMeasurerInfoRequest request = new GetSpeedMeasurerInfoRequest(userId, list);
        return new PlatformObservableWrapper<GetSpeedMeasurerInfoResponse, GetSpeedMeasurerInfoResult>(
                service.getSpeedMeasurerInfo(request), request, true)
         {}.get();
    }


    /**
     * 获取子设备列表
     *
     * @param deviceId 设备id
     */
    public Observable<GetSubDeviceListResult> getSubDeviceList(int userId, String deviceId) {
        // A single parent deviceId identifies the device whose sub-devices are listed. The list is
        // returned without touching DeviceCache.
        GetSubDeviceListRequest request = new GetSubDeviceListRequest(userId, deviceId);
        return new PlatformObservableWrapper<SubDeviceListResponse, GetSubDeviceListResult>(
                new ApiServiceCreator<>(DeviceServiceInterface.class).createRxService().getSubDeviceList(request), request, true)
         {}.get();
    }

    /**
     * 获取智能开关自定义权限
     *
     * @param iotId 设备iotid
     */
    public Observable<PlugGetDeviceSharePermissionResult> plugGetDeviceSharePermission(int userId, String iotId) {
        // Reads the share permission for one iotId through a freshly built proxy. The response is
        // not cached.
        DeviceServiceInterface service = new ApiServiceCreator<>(DeviceServiceInterface.class).createRxService();
        PlugGetDeviceSharePermissionRequest request = new PlugGetDeviceSharePermissionRequest(userId, iotId);
        return new PlatformObservableWrapper<PlugGetDeviceSharePermissionResponse, PlugGetDeviceSharePermissionResult>(
                service.plugGetDeviceSharePermission(request), request, true)
         {}.get();
    }

    /**
     * 设置智能开关的自定义权限
     *
     * @param iotid      智能设备iot_id
     */
    public Observable<PlugSetDeviceSharePermissionResult> plugSetDeviceSharePermission(int userId, String iotid,
                                                                                          int permission, int shareType) {
        // permission and shareType are forwarded as plain ints without checks.
        DeviceServiceInterface service = new ApiServiceCreator<>(DeviceServiceInterface.class).createRxService();
        PlugSetDeviceSharePermissionRequest request = new PlugSetDeviceSharePermissionRequest(userId, iotid, permission, shareType);
        return new PlatformObservableWrapper<PlugSetDeviceSharePermissionResponse, PlugSetDeviceSharePermissionResult>(
                service.plugSetDeviceSharePermission(request), request, true)
         {}.get();
    }

    /**
     * 设置设备别名
     */
    public Observable<SetDeviceAliasResult> setDeviceAlias(int userId, final String deviceId, final String likeName) {
        // likeName is sent as the new alias. Both likeName and deviceId are final so the response
        // hook can use them.
        UserDeviceEditRequest request = new UserDeviceEditRequest(userId, deviceId, likeName);
        return new PlatformObservableWrapper<UserDeviceEditResponse, SetDeviceAliasResult>(
                getRxCallService().setDeviceAlias(request), request, true)
         {}
                .doOnResponseBack(new PlatformResponseFunc<UserDeviceEditResponse>() {
                    @Override
                    public void doWithResponse(UserDeviceEditResponse response) {
                        // The cached alias is updated only after a non-null response with
                        // ResultCode.SUCCESS, so a failed rename leaves the old alias in
                        // DeviceCache.
                        if (response != null && response.getCode() == ResultCode.SUCCESS) {
                            //更新缓存设备昵称
                            DeviceCache.getInstance().updateDeviceAlias(deviceId, likeName);
                        }
                    }
                })
                .<SetDeviceAliasResult>get();
    }

    /**
     * 设置设备是否收藏
     */
    public Observable<SetDeviceCollectionResult> setDeviceCollection(int userId, String deviceId,
                                                                        CollectionType type) {
        // CollectionType is passed to the request as the enum itself, not as a raw value. The
        // collection state is not mirrored into any cache.
        UserSetLikeRequest request = new UserSetLikeRequest(userId, deviceId, type);
        return new PlatformObservableWrapper<UserSetLikeResponse, SetDeviceCollectionResult>(
                getRxCallService().setDeviceCollection(request), request, true)
         {}.get();
    }

    /**
     * 共享设备给好友
     */
    public Observable<ShareDeviceResult> shareDevice(int userId, String deviceId, ShareActionType action,
                                                        String targetAccount) {
        // The ShareActionType action travels in the same request as the target account. Both
        // share-type actions go through this one endpoint.
        UserDeviceShareRequest request = new UserDeviceShareRequest(userId, deviceId, action, targetAccount);
        return new PlatformObservableWrapper<UserDeviceShareResponse, ShareDeviceResult>(
                getRxCallService().shareDevice(request), request, true)
         {}.get();
    }

    /**
     * An overload of getDeviceList with different parameters. It sends the same request as
     * getPlugDeviceListInfo but emits the raw PlugGetDeviceInfoListResponse without mapping it to
     * a result.
     */
    public Observable<PlugGetDeviceInfoListResponse> getDeviceList(int source, ThirdCloudAuthData thirdCloudAuthData,
                                                                      List<PlugDevInfo> devInfoList) {
        DeviceServiceInterface service = new ApiServiceCreator<>(DeviceServiceInterface.class).createRxService();

        PlugGetDeviceInfoRequest request = new PlugGetDeviceInfoRequest(source, thirdCloudAuthData, devInfoList);

        // The threading is the same as in getPlugDeviceListInfo: the work runs on the io scheduler
        // and emissions arrive on the Android main thread.
        return service.getPlugDeviceListInfo(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
