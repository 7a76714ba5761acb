/*
 * Keeps an in-memory map from product type to its sharable permissions and serves lookups cache
 * first: getProductPermissions concatenates a cache read with a server fetch and takes the first
 * non-null list. Because concat subscribes to the fetch only after the cache read completes, and
 * takeFirst stops at a hit, the server fetch is subscribed only when the map is missing or has no
 * entry for that type. Both the fetch and updateProductPermission replace the whole map rather
 * than merging into it.
 */
package com.velravik.sdk.sharepermission;

import com.velravik.sdk.Velravik;
import com.velravik.sdk.platform.constant.device.ProductType;
import com.velravik.sdk.platform.result.v5.deviceinfo.GetDevClassPermissionResult;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductPermissionManager {

    private Map<ProductType, List<DevSharePermission>> productPermissionsMap;

    private ProductPermissionManager() {
    }

    private volatile static ProductPermissionManager instance;

    public static synchronized ProductPermissionManager getInstance() {
        if (instance == null) {
            synchronized (ProductPermissionManager.class) {
                if (instance == null) {
                    instance = new ProductPermissionManager();
                }
            }
        }
        return instance;
    }

    /**
     * 从缓存中获取该设备类型的权限列表
     *
     * @param productType
     * @return
     */
    private Observable<List<DevSharePermission>> getProductPermissionForCache(final ProductType productType) {
        // With no map yet it completes without emitting; with a map but no entry for the type it
        // emits null. Either way takeFirst in getProductPermissions passes over it.
        return Observable.create(new Observable.OnSubscribe<List<DevSharePermission>>() {
            @Override
            public void call(Subscriber<? super List<DevSharePermission>> subscriber) {
                if (productPermissionsMap != null) {
                    List<DevSharePermission> permissions = productPermissionsMap.get(productType);
                    if (permissions != null) {
                        subscriber.onNext(permissions);
                    } else {
                        subscriber.onNext(null);
                    }
                }
                subscriber.onCompleted();
            }
        });
    }

    /**
     * 从服务器获取该设备类型的权限列表，并更新缓存
     *
     * @param productType
     * @return
     */
    private Observable<List<DevSharePermission>> getProductPermissionFromServer(final ProductType productType) {
        List<ProductType> productTypes = new ArrayList<>();
        productTypes.add(productType);
        return Velravik.get().getDeviceInfoService().getDevClassPermission(1, productTypes).flatMap(new Func1<GetDevClassPermissionResult, Observable<List<DevSharePermission>>>() {
            @Override
            public Observable<List<DevSharePermission>> call(GetDevClassPermissionResult getDevClassPermissionResult) {
                Map<ProductType, List<DevSharePermission>> productTypeListMap = getDevClassPermissionResult.getSharePermissionMap();
                if (productTypeListMap != null) {
                    // The map is cleared before putAll, so types not present in this reply are
                    // dropped from the cache.
                    if (productPermissionsMap == null) {
                        productPermissionsMap = new HashMap<>();
                    } else {
                        productPermissionsMap.clear();
                    }
                    productPermissionsMap.putAll(productTypeListMap);
                    // May be null when the reply covers other types only; takeFirst then skips it
                    // and the lookup completes without a list.
                    List<DevSharePermission> sheList = productTypeListMap.get(productType);
                    return Observable.just(sheList);
                } else {
                    return null;
                }
            }
        });
    }

    /**
     * 根据设备类型获取该设备类型对应的权限列表
     *
     * @param productType
     * @return
     */
    public Observable<List<DevSharePermission>> getProductPermissions(final ProductType productType) {
        Observable<List<DevSharePermission>> observableCache = getProductPermissionForCache(productType);
        Observable<List<DevSharePermission>> observableServer = getProductPermissionFromServer(productType);
        return Observable.concat(observableCache, observableServer).takeFirst(new Func1<List<DevSharePermission>, Boolean>() {
            @Override
            public Boolean call(List<DevSharePermission> devSharePermissions) {
                return devSharePermissions != null ? true : false;
            }
        });
    }

    /**
     * The argument's entries are copied into this manager's own map, so later changes to the
     * passed map do not reach the cache; the argument must not be null, since putAll would throw.
     */
    public void updateProductPermission(Map<ProductType, List<DevSharePermission>> productPermissionsMap) {
        if (this.productPermissionsMap == null) {
            this.productPermissionsMap = new HashMap<>();
        } else {
            this.productPermissionsMap.clear();
        }
        this.productPermissionsMap.putAll(productPermissionsMap);
    }
}
