package com.velravik.sdk.sharepermission;

import com.velravik.sdk.Velravik;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.constant.device.ProductType;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.platform.result.v5.deviceinfo.GetSharedPermissionResult;
import com.velravik.sdk.utils.device.DeviceFeatureHelper;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.functions.Func2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DevicePermissionManager {

    private List<DevSharePermission> devPermissionsList;

    private DevicePermissionManager() {
    }

    private volatile static DevicePermissionManager instance;

    public static synchronized DevicePermissionManager getInstance() {
        if (instance == null) {
            synchronized (DevicePermissionManager.class) {
                if (instance == null) {
                    instance = new DevicePermissionManager();
                }
            }
        }
        return instance;
    }


    /**
     * 先请求服务器后返回设备中从别人那里共享而来的权限，若为空则返回缓存中的权限
     *
     * @param deviceId
     * @return
     */
    public Observable<List<DevSharePermission>> getSharedToMeDevPermission(final String deviceId) {
        Device device = DeviceCache.getInstance().getDevice(deviceId);
        if (device != null) {
            final Device _device = device;
            List<String> devIdList = new ArrayList<>();
            devIdList.add(deviceId);
            // This list is read when the method runs, not at subscription, so it holds the
            // device's state from before the server call below.
            Observable<List<DevSharePermission>> observableCache = Observable.just(_device.getGivenPermissions());

            // The reply itself is not inspected; once it emits, the device's given permissions are
            // read again.
            Observable<List<DevSharePermission>> observableServer = Velravik.get().getDeviceInfoService().getOtherSharedToMeDevPermission(1, devIdList)
                    .flatMap(new Func1<GetSharedPermissionResult, Observable<List<DevSharePermission>>>() {
                        @Override
                        public Observable<List<DevSharePermission>> call(GetSharedPermissionResult getSharedPermissionResult) {
                            return Observable.just(_device.getGivenPermissions());
                        }
                    });
            // concat subscribes to the cached read only after the server source completes, and
            // takeFirst stops at the first non-null list; a server error ends the stream before
            // the cached list is tried, and two null lists give a stream that completes without
            // emitting.
            return Observable.concat(observableServer, observableCache).takeFirst(new Func1<List<DevSharePermission>, Boolean>() {
                @Override
                public Boolean call(List<DevSharePermission> devSharePermissions) {
                    return devSharePermissions != null ? true : false;
                }
            });
        } else {
            // A device missing from DeviceCache gives a single null item.
            return Observable.just(null);
        }
    }

    /**
     * Talk, SD-card and cloud entries are removed from permissionList itself when the device lacks
     * that feature, and the remaining entries enter the result as getNewObj copies. Example: for a
     * device with a speaker but no cloud support, a list of talk and cloud entries yields only the
     * talk entry. A null list or unknown device yields an empty list.
     */
    private Observable<List<DevSharePermission>> filterProductPermission(final String deviceId, final List<DevSharePermission> permissionList) {
        return Observable.create(new Observable.OnSubscribe<List<DevSharePermission>>() {
            @Override
            public void call(Subscriber<? super List<DevSharePermission>> subscriber) {
                Device device = DeviceCache.getInstance().getDevice(deviceId);

                List<DevSharePermission> resultList = new ArrayList<>();
                if (permissionList != null && device != null) {
                    boolean isSupportTalk = DeviceFeatureHelper.isSupportSpeaker(device);
                    boolean isSupportCloud = DeviceFeatureHelper.isSupportCloud(device);
                    boolean isSupportSDCard = DeviceFeatureHelper.isSupportSD(device);

                    Iterator iterator = permissionList.iterator();
                    while (iterator.hasNext()) {
                        DevSharePermission sharePermission = (DevSharePermission) iterator.next();
                        if (sharePermission.getPermissionValue() == SharePermission.LIVE_TALK.getValue() && !isSupportTalk) {
                            iterator.remove();
                            continue;
                        }
                        if (sharePermission.getPermissionValue() == SharePermission.SD_CARD_RECORD.getValue() && !isSupportSDCard) {
                            iterator.remove();
                            continue;
                        }
                        if (sharePermission.getPermissionValue() == SharePermission.CLOUD_RECORD.getValue() && !isSupportCloud) {
                            iterator.remove();
                            continue;
                        }
                        // Copies keep the later status and time edits in
                        // getSharedToOtherPermission off the objects in permissionList.
                        resultList.add(sharePermission.getNewObj());
                    }
                }
                subscriber.onNext(resultList);
                subscriber.onCompleted();
            }
        });
    }

    //获取设备共享给其它用户的权限
    public Observable<List<DevSharePermission>> getSharedToOtherPermission(final String accountId, final String deviceId) {
        Device device = DeviceCache.getInstance().getDevice(deviceId);
        if (device != null) {
            List<String> deviceIds = new ArrayList<>();
            deviceIds.add(deviceId);
            // The cached share list for accountId is read now and tried first; only when it is
            // null is the service observable subscribed and the list read again, and if that is
            // null too, firstOrDefault supplies an empty ArrayList.
            final Device _device = device;
            //从缓存中获取该设备共享给accountId的权限
            Observable<List<DevSharePermission>> observableCache = Observable
                    .concat(
                            Observable.just(device.getShareToOtherPermission(accountId)),
                            Velravik.get().getDeviceInfoService().getSharedToOthersDevPermission(1, deviceIds).flatMap(new Func1<GetSharedPermissionResult, Observable<List<DevSharePermission>>>() {
                                @Override
                                public Observable<List<DevSharePermission>> call(GetSharedPermissionResult getSharedPermissionResult) {
                                    return Observable.just(_device.getShareToOtherPermission(accountId));
                                }
                            })
                    )
                    .firstOrDefault(new ArrayList(), new Func1<List<DevSharePermission>, Boolean>() {
                        @Override
                        public Boolean call(List<DevSharePermission> devSharePermissions) {
                            return devSharePermissions != null;
                        }
                    });

            // Only the first product type is used; a device with none ends the stream with
            // IllegalStateException.
            List<ProductType> productTypes = device.getProductTypes();
            if (productTypes == null || productTypes.isEmpty()) {
                return Observable.error(new IllegalStateException("No product type for device " + deviceId));
            }
            //获取该设备类型的权限信息
            Observable<List<DevSharePermission>> observableProduct = ProductPermissionManager.getInstance().getProductPermissions(productTypes.get(0))
                    .flatMap(new Func1<List<DevSharePermission>, Observable<List<DevSharePermission>>>() {
                        @Override
                        public Observable<List<DevSharePermission>> call(List<DevSharePermission> sharePermissions) {
                            return filterProductPermission(deviceId, sharePermissions);
                        }
                    });
            // zip pairs the one share list with the one filtered product list; if the product
            // lookup completes without a list, nothing is emitted.
            return Observable.zip(observableCache, observableProduct, new Func2<List<DevSharePermission>, List<DevSharePermission>, List<DevSharePermission>>() {
                @Override
                public List<DevSharePermission> call(List<DevSharePermission> cachePermissionList, List<DevSharePermission> productPermissionList) {
                    List<DevSharePermission> resultList = new ArrayList<DevSharePermission>();
                    // The product list decides which permissions appear; a cached entry only lends
                    // its status and update time to the product entry with the same permission
                    // value, and a cached permission the product lacks is dropped.
                    resultList.addAll(productPermissionList);
                    if (cachePermissionList != null && cachePermissionList.size() > 0) {
                        for (DevSharePermission frontDevSharePermission : resultList) {
                            boolean hasDot = false;
                            for (DevSharePermission backDevSharePermission : cachePermissionList) {
                                if (frontDevSharePermission.getPermissionValue() == backDevSharePermission.getPermissionValue()) {
                                    hasDot = true;
                                    frontDevSharePermission.setStatus(backDevSharePermission.getStatus());
                                    frontDevSharePermission.setUpdateTime(backDevSharePermission.getUpdateTime());
                                    break;

                                }
                            }
                            //缓存中没有该权限且类型不为2时，已授权状态改为取消授权
                            if (!hasDot && frontDevSharePermission.getType() != 2 && frontDevSharePermission.getStatus() == 1) {
                                // Example: product entries 10002 (type 1, status 1) and 10003,
                                // with a cache holding only 10003 at status 0 and time T, give
                                // 10003 status 0 and time T, while 10002, absent from the cache,
                                // drops from 1 to 0; a type-2 entry would keep status 1.
                                frontDevSharePermission.setStatus(0);
                            }
                        }
                    }
                    return resultList;
                }
            });
        } else {
            return Observable.just(null);
        }

    }

    /**
     * 是否支持分享权限
     *
     * @param deviceId
     * @return
     */
    public Observable<Boolean> isSupportSharePermission(final String deviceId) {
        Device device = DeviceCache.getInstance().getDevice(deviceId);
        if (device == null) {
            return Observable.just(false);
        }
        List<ProductType> productTypes = device.getProductTypes();
        if (productTypes != null && productTypes.size() > 0) {
            ProductType productType = productTypes.get(0);
            // Emits true when a product list is found for the first product type, false on any
            // error in the lookup, and nothing if the lookup completes without a list.
            return ProductPermissionManager.getInstance().getProductPermissions(productType).flatMap(new Func1<List<DevSharePermission>, Observable<Boolean>>() {
                @Override
                public Observable<Boolean> call(List<DevSharePermission> sharePermissions) {
                    if (sharePermissions != null) {
                        return Observable.just(true);
                    } else {
                        return Observable.just(false);
                    }
                }
            }).onErrorResumeNext(new Func1<Throwable, Observable<? extends Boolean>>() {
                @Override
                public Observable<? extends Boolean> call(Throwable throwable) {
                    return Observable.just(false);
                }
            });
        } else {
            return Observable.just(false);
        }
    }
}
