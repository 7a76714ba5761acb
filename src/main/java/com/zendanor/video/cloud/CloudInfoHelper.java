/*
 * Fetches cloud-storage information for one device or a device list from the local cache, the
 * server, or both, in the order a CacheStrategy picks, and builds a Crouton banner for a device
 * whose status calls for one. Each server request zips the user-cloud-info call with the
 * cloud-state call. The zipper classes turn the two results into CloudInfo objects, and doOnNext
 * stores them in the CloudFileCache singleton before emitting. List requests group devices by
 * ServiceType so each type gets one request, then merge the per-type lists. getCloudStatus is
 * shared with the zippers and turns a state and an expiry time into the CloudStatus that
 * createBanner switches on.
 */
package com.zendanor.video.cloud;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garviza.video.plugin.R;
import com.velravik.sdk.Velravik;
import com.velravik.sdk.platform.cache.UserCache;
import com.velravik.sdk.platform.constant.cloud.CloudState;
import com.velravik.sdk.platform.constant.cloud.ServiceType;
import com.velravik.sdk.platform.constant.cloud.UseType;
import com.velravik.sdk.platform.constant.device.ProductType;
import com.velravik.sdk.platform.entity.cloud.DeviceChannel;
import com.velravik.sdk.platform.entity.cloud.UserCloudInfo;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.platform.result.cloud.GetCloudStateResult;
import com.velravik.sdk.utils.LogUtil;
import com.zendanor.video.cloud.model.CloudInfo;
import com.zendanor.video.cloud.model.CloudStatus;
import com.zendanor.video.cloud.cache.CloudFileCache;
import com.zendanor.video.constants.CacheStrategy;
import com.zendanor.video.devicekind.ViewIdGenerator;

import rx.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * 获取CloudInfo类，以及创建CloudInfo对应的Banner显示
 */
public class CloudInfoHelper {
    /**
     * Log tag also used by CacheUpdateAction and both zipper classes.
     */
    final static String TAG = "s";

    /**
     * 设备分类，对用户设备分类，同类型的一条请求处理
     *
     * @param deviceList List<Device>
     * @return 与ServiceType一一对应的请求
     */
    private static List<Observable<List<CloudInfo>>> createCacheSources(List<Device> deviceList) {
        // Groups devices by service type, so two IPC devices and one NVR give two groups, IPCAM
        // with two devices and DVR_NVR with one, and so two requests.
        HashMap<ServiceType, List<Device>> deviceTypeMap = new HashMap<>();
        List<Observable<List<CloudInfo>>> cacheSources = new ArrayList<>();
        if (deviceList != null) {
            for (Device device : deviceList) {
                List<Device> devices = deviceTypeMap.get(getServiceType(device));
                if (devices == null) {
                    devices = new ArrayList<>();
                    deviceTypeMap.put(getServiceType(device), devices);
                }
                devices.add(device);
            }
        }
        // HashMap iteration order is unspecified, so the sources, and the merged list built from
        // them, do not follow the input device order. A null or empty device list yields no
        // sources.
        for (ServiceType type : deviceTypeMap.keySet()) {
            cacheSources.add(getCloudInfoListByServiceType(deviceTypeMap.get(type), type));
        }
        return cacheSources;
    }

    /**
     * 从服务器获取云存储信息（用户云空间信息和云状态）
     *
     * @param device Device
     * @return CloudInfo
     */
    private static Observable<CloudInfo> getCloudInfoFromServer(Device device) {
        // zip waits until the device, the user cloud info and the cloud state have each emitted,
        // then combines them in CloudInfoZipper. doOnNext caches the result before subscribers
        // receive it. Both requests carry just this device as a single channel.
        return Observable.zip(
                Observable.just(device),
                Velravik.get().getCloudService().getUserCloudInfo(1, getServiceType(device),
                        toDeviceChannels(Arrays.asList(device)), true),
                Velravik.get().getCloudService().getCloudState(1, toDeviceChannels(Arrays.asList(device))),
                new CloudInfoZipper())
                .doOnNext(new CacheUpdateAction());
    }

    /**
     * 異步從緩存獲取當前設備列表的雲狀態列表
     */
    private static Observable<List<CloudInfo>> getCloudInfoListFromCache(List<Device> deviceList) {
        // Wraps the list and maps it to ids and then to cached CloudInfo objects when subscribed;
        // no server call is made.
        return Observable.just(deviceList)
                .map(new DevicesToIds())
                .map(new DeviceIdsToCloudInfos());
    }

    /**
     * 异步获取当前设备列表的云状态列表。该方法允许混合服务类型的设备列表。
     */
    private static Observable<List<CloudInfo>> getCloudInfoListFromServer(List<Device> deviceList) {
        // zip waits for one list from every per-type source, then CloudInfoListMerger concatenates
        // them into a single list.
        return Observable.zip(
                createCacheSources(deviceList),
                new CloudInfoListMerger());
    }

    /**
     * 按获取策略获取单个设备的云空间信息
     *
     * @param cacheStrategy 缓存/服务器获取策略
     * @return na<CloudInfo>
     */
    public static Observable<CloudInfo> getCloudInfo(Device device, CacheStrategy cacheStrategy) {
        // A strategy not matched below, including null, falls through to the error observable at
        // the end.
        if (cacheStrategy == CacheStrategy.CACHE_ONLY) {
            return getCloudInfoFromCache(device);
        } else if (cacheStrategy == CacheStrategy.SERVER_ONLY) {
            return getCloudInfoFromServer(device);
        } else if (cacheStrategy == CacheStrategy.CACHE_FIRST) {
            // concat subscribes to the server source only after the cache source completes, and
            // takeFirst stops at the first item its predicate accepts, so an accepted cache value
            // means the server source is never subscribed.
            return Observable.concat(getCloudInfoFromCache(device), getCloudInfoFromServer(device))
                    .takeFirst(new CloudInfoNotNull());
        } else if (cacheStrategy == CacheStrategy.SERVER_FIRST) {
            // Reverse order: the server result is tried first, and the cache is subscribed only if
            // the server source completes without an accepted item.
            return Observable.concat(getCloudInfoFromServer(device), getCloudInfoFromCache(device))
                    .takeFirst(new CloudInfoNotNullCheck());
        } else if (cacheStrategy == CacheStrategy.DEFAULT) {
            // DEFAULT applies no filter, so subscribers can receive two items: the cached value
            // first and then the server value.
            return Observable.concat(getCloudInfoFromCache(device), getCloudInfoFromServer(device));
        }
        return Observable.error(new Exception("Not support achievetype"));
    }

    /**
     * 获取云空间产品对应的类型
     *
     * @param device Device
     * @return ServiceType
     */
    private static ServiceType getServiceType(Device device) {
        // A null device or null product types falls back to ALL, the same type used for devices
        // matching no known product.
        if (device == null || device.getProductTypes() == null) {
            return ServiceType.ALL;
        }
        // Checks run in this order and the first match wins, so a device listing both IPC and NVR
        // maps to IPCAM.
        if (device.getProductTypes().contains(ProductType.IPC)) {
            return ServiceType.IPCAM;
        } else if (device.getProductTypes().contains(ProductType.DVR) ||
                device.getProductTypes().contains(ProductType.NVR)) {
            return ServiceType.DVR_NVR;
        } else if (device.getProductTypes().contains(ProductType.DOORBELL)) {
            return ServiceType.DOORBELL;
        } else if (device.getProductTypes().contains(ProductType.VISUAL_GARAGE_DOOR)) {
            return ServiceType.GARAGE_DOOR;
        } else {
            return ServiceType.ALL;
        }
    }

    /**
     * List<Device> deviceList转成List<DeviceChannel> deviceChannelList,
     *
     * @param deviceList List<Device>
     * @return List<DeviceChannel>
     */
    private static List<DeviceChannel> toDeviceChannels(List<Device> deviceList) {
        // A null list gives an empty result, null entries are skipped, and every device becomes
        // one DeviceChannel with channel number 1.
        List<DeviceChannel> deviceChannels = new ArrayList<>();
        if (deviceList != null) {
            for (Device device : deviceList) {
                if (device != null) {
                    deviceChannels.add(new DeviceChannel(device.getDeviceId(), 1));
                }
            }
        }
        return deviceChannels;
    }

    /**
     * 通过设备ID从缓存中获取云存储信息
     *
     * @param device 设备
     * @return CloudInfo
     */
    private static Observable<CloudInfo> getCloudInfoFromCache(Device device) {
        // Returns an error observable instead of throwing, so the failure reaches the caller
        // through onError.
        if (device == null) {
            return Observable.error(new NullPointerException("call getCloudInfoFromCache with null param"));
        }
        // The cache is read when this method is called, not at subscription, because just takes an
        // already computed value; it holds whatever the cache returns for the id, possibly null.
        return Observable.just(CloudFileCache.getInstance().get(device.getDeviceId()));
    }

    /**
     * 通过设备支持的云存储状态和云存储过期时间判断云存储状态
     *
     * @param state       CloudState
     * @param userCloudInfo UserCloudInfo
     * @return CloudStatus
     */
    static CloudStatus getCloudStatus(CloudState state, UserCloudInfo userCloudInfo) {
        // Order matters: an unsupported state wins over everything, and a not-open state is
        // decided before the expiry time is looked at.
        if (state == CloudState.NOT_SUPPERT) {
            LogUtil.e("lll", "state" + CloudState.NOT_SUPPERT);
            return CloudStatus.NOT_SUPPORT;
        }
        if (state == CloudState.NOT_OPEN) {
            // Not open, but the user info is marked USED, so it is reported as expired rather than
            // never opened.
            if (userCloudInfo != null && userCloudInfo.getUseType() == UseType.USED) {
                LogUtil.e("lll", "state" + CloudState.NOT_OPEN);
                return CloudStatus.HAS_EXPIRED;
            } else {
                return CloudStatus.NOT_OPEN;
            }
        }
        // An open state with no user info is treated as normal, since there is no expiry time to
        // compare.
        if (userCloudInfo == null) {
            LogUtil.e("lll", "state" + CloudStatus.OPENED_NORMAL);
            return CloudStatus.OPENED_NORMAL;
        }
        LogUtil.e("lll", userCloudInfo.getExpireTime() + "now:" + System.currentTimeMillis());
        // Expiry is in epoch milliseconds like currentTimeMillis, so any time already in the past
        // gives HAS_EXPIRED.
        if (userCloudInfo.getExpireTime() < System.currentTimeMillis()) {
            LogUtil.e("lll", "state" + CloudStatus.HAS_EXPIRED);
            return CloudStatus.HAS_EXPIRED;
        } else if (userCloudInfo.getExpireTime() < System.currentTimeMillis() + 7 * 24 * 3600 * 1000L) {
            LogUtil.e("lll", "state" + CloudStatus.NEAR_EXPIRE);
            return CloudStatus.NEAR_EXPIRE;
        } else {
            LogUtil.e("lll", "state" + CloudStatus.OPENED_NORMAL);
            return CloudStatus.OPENED_NORMAL;
        }

    }

    /**
     * 获取当前设备列表的云空间信息列表
     *
     * @param deviceList    List<Device>,允许多个类型的设备
     * @param cacheStrategy 缓存/服务器获取策略
     */
    public static Observable<List<CloudInfo>> getCloudInfoList(List<Device> deviceList, CacheStrategy cacheStrategy) {
        // Same strategy handling as getCloudInfo, but the takeFirst predicates are built from
        // deviceList, and a list request may hit the server once per service type.
        if (cacheStrategy == CacheStrategy.CACHE_ONLY) {
            return getCloudInfoListFromCache(deviceList);
        } else if (cacheStrategy == CacheStrategy.SERVER_ONLY) {
            return getCloudInfoListFromServer(deviceList);
        } else if (cacheStrategy == CacheStrategy.CACHE_FIRST) {
            // The server sources are subscribed only if the cache list is rejected by the
            // predicate.
            return Observable.concat(getCloudInfoListFromCache(deviceList), getCloudInfoListFromServer(deviceList))
                    .takeFirst(new CloudListSizeMatches(deviceList));
        } else if (cacheStrategy == CacheStrategy.SERVER_FIRST) {
            return Observable.concat(getCloudInfoListFromServer(deviceList), getCloudInfoListFromCache(deviceList))
                    .takeFirst(new CloudListSizeMatchesAlt(deviceList));
        } else if (cacheStrategy == CacheStrategy.DEFAULT) {
            // Emits the cached list first and then the server list.
            return Observable.concat(getCloudInfoListFromCache(deviceList), getCloudInfoListFromServer(deviceList));
        }
        return Observable.error(new Exception("Not support achievetype"));
    }

    /**
     * 从服务器获取同一服务类型设备列表的云空间信息，并保存到缓存
     */
    private static Observable<List<CloudInfo>> getCloudInfoListByServiceType(List<Device> deviceList, ServiceType type) {
        // Zips the device list with both server results. CloudInfoListZipper joins them by device
        // id, and CacheSaveAction stores the whole list before it is emitted.
        return Observable.zip(
                Observable.just(deviceList),
                Velravik.get().getCloudService().getUserCloudInfo(1, type, toDeviceChannels(deviceList), true),
                Velravik.get().getCloudService().getCloudState(1, toDeviceChannels(deviceList)),
                new CloudInfoListZipper())
                .doOnNext(new CacheSaveAction());
    }

    /**
     * Sorts in place with CloudInfoComparator, so the list passed in must be mutable.
     */
    public static void sortCloudInfos(List<CloudInfo> cloudInfos) {
        Collections.sort(cloudInfos, new CloudInfoComparator());
    }

    /**
     * 通过网络获取设备的云状态
     *
     * @param device Device
     * @return GetCloudStateResult
     */
    public static Observable<GetCloudStateResult> getCloudStateFromServer(Device device) {
        // This is the only method here that sets subscribeOn(io); the other observables leave
        // scheduling to the caller.
        return Velravik.get().getCloudService().getCloudState(1, toDeviceChannels(Arrays.asList(device)))
                .subscribeOn(rx.schedulers.Schedulers.io());
    }

    /**
     * 根据cloudInfo 类型创建Banner
     *
     * @param activity   Activity
     * @param cloudInfo  CloudInfo
     * @param device     Device
     * @param mainHandle banner所在容器的ID
     * @return banner，无需显示时为null
     */
    public static de.keyboardsurfer.android.widget.crouton.Crouton createBanner(Activity activity, CloudInfo cloudInfo, Device device, int mainHandle, boolean hasGotFreeTrial) {
        // Returns null for any status other than the three below, such as OPENED_NORMAL or
        // NOT_SUPPORT; cloudInfo must not be null.
        de.keyboardsurfer.android.widget.crouton.Crouton banner = null;
        if (cloudInfo.getCloudStatus() == CloudStatus.NEAR_EXPIRE)
            banner = createNearExpireBanner(activity, cloudInfo, device, mainHandle);
        else if (cloudInfo.getCloudStatus() == CloudStatus.HAS_EXPIRED)
            banner = createExpiredBanner(activity, cloudInfo, device, mainHandle);
        else if (cloudInfo.getCloudStatus() == CloudStatus.NOT_OPEN)
            banner = createNotOpenBanner(activity, cloudInfo, device, mainHandle, hasGotFreeTrial);
        return banner;
    }

    /**
     * 创建一个临过期控制banner
     *
     * @param activity  Activity
     * @param cloudInfo CloudInfo
     * @param device    Device
     * @param controllerHandle banner所在容器的ID
     */
    private static de.keyboardsurfer.android.widget.crouton.Crouton createNearExpireBanner(Activity activity, CloudInfo cloudInfo, Device device, int controllerHandle) {
        // All three banner builders share one shape: a padded orange RelativeLayout with the
        // message on the left, a rotated arrow on the right and the action text left of the arrow,
        // with the whole layout clickable.
        RelativeLayout layout = new RelativeLayout(activity);
        layout.setBackgroundResource(R.color.light_orange);
        layout.setPadding(20, 20, 20, 20);

        //文字显示
        TextView textView = new TextView(activity);
        // Days left come from integer division of the remaining milliseconds by 86,400,000, so 2.9
        // days remaining shows as 2.
        textView.setText(activity.getString(R.string.near_expire, (cloudInfo.getUserCloudInfo().getExpireTime() - System.currentTimeMillis()) / (24 * 60 * 60 * 1000)));
        textView.setTextColor(activity.getResources().getColor(R.color.white));
        // -2 is LayoutParams.WRAP_CONTENT for both width and height.
        RelativeLayout.LayoutParams tvlayoutParams = new RelativeLayout.LayoutParams(-2, -2);
        tvlayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        textView.setLayoutParams(tvlayoutParams);
        layout.addView(textView);
        //箭头
        ImageView zoonArrow = new ImageView(activity);
        zoonArrow.setImageResource(R.drawable.return_white);
        // The return icon is turned 180 degrees so it points the other way.
        zoonArrow.setRotation(180);
        // The arrow needs an id so the action text's LEFT_OF rule can refer to it; without one
        // that rule has no anchor.
        zoonArrow.setId(ViewIdGenerator.generateViewId());
        RelativeLayout.LayoutParams arrowlayoutParams = new RelativeLayout.LayoutParams(36, 36);
        arrowlayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        arrowlayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        zoonArrow.setLayoutParams(arrowlayoutParams);
        layout.addView(zoonArrow);
        //开通文字
        TextView openServiceTextView = new TextView(activity);
        openServiceTextView.setText(activity.getString(R.string.renew));
        openServiceTextView.setTextColor(activity.getResources().getColor(R.color.white));
        RelativeLayout.LayoutParams openlayoutParams = new RelativeLayout.LayoutParams(-2, -2);
        openlayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        openlayoutParams.addRule(RelativeLayout.LEFT_OF, zoonArrow.getId());
        openServiceTextView.setLayoutParams(openlayoutParams);
        layout.addView(openServiceTextView);
        // The Crouton is attached to the view group whose id is controllerHandle.
        de.keyboardsurfer.android.widget.crouton.Crouton banner = de.keyboardsurfer.android.widget.crouton.Crouton.make(activity, layout, controllerHandle);
        // The banner shows for 8000 ms.
        banner.setConfiguration(new de.keyboardsurfer.android.widget.crouton.Configuration.Builder().setDuration(8000).build());
        // The listener is set only after make, because it takes the banner as an argument.
        layout.setOnClickListener(new OrderClickListener(activity, cloudInfo, device, banner));
        return banner;
    }

    /**
     * 创建一个已经过期的banner
     */
    private static de.keyboardsurfer.android.widget.crouton.Crouton createExpiredBanner(Activity activity, CloudInfo cloudInfo, Device device, int controllerHandle) {
        // Same layout as the near-expire banner, but with a fixed message and
        // ShareOrderClickListener as the click handler.
        RelativeLayout layout = new RelativeLayout(activity);
        layout.setBackgroundResource(R.color.light_orange);
        layout.setPadding(20, 20, 20, 20);

        //文字显示
        TextView textView = new TextView(activity);
        textView.setText(R.string.dev_cloud_has_expired);
        textView.setTextColor(activity.getResources().getColor(R.color.white));
        RelativeLayout.LayoutParams tvlayoutParams = new RelativeLayout.LayoutParams(-2, -2);
        tvlayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        textView.setLayoutParams(tvlayoutParams);
        layout.addView(textView);
        //箭头
        ImageView zoonArrow = new ImageView(activity);
        zoonArrow.setImageResource(R.drawable.return_white);
        zoonArrow.setRotation(180);
        zoonArrow.setId(ViewIdGenerator.generateViewId());
        RelativeLayout.LayoutParams arrowlayoutParams = new RelativeLayout.LayoutParams(36, 36);
        arrowlayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        arrowlayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        zoonArrow.setLayoutParams(arrowlayoutParams);
        layout.addView(zoonArrow);
        //开通文字
        TextView openServiceTextView = new TextView(activity);
        openServiceTextView.setText(activity.getString(R.string.renew));
        openServiceTextView.setTextColor(activity.getResources().getColor(R.color.white));
        RelativeLayout.LayoutParams openlayoutParams = new RelativeLayout.LayoutParams(-2, -2);
        openlayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        openlayoutParams.addRule(RelativeLayout.LEFT_OF, zoonArrow.getId());
        openServiceTextView.setLayoutParams(openlayoutParams);
        layout.addView(openServiceTextView);
        de.keyboardsurfer.android.widget.crouton.Crouton banner = de.keyboardsurfer.android.widget.crouton.Crouton.make(activity, layout, controllerHandle);
        banner.setConfiguration(new de.keyboardsurfer.android.widget.crouton.Configuration.Builder().setDuration(8000).build());
        layout.setOnClickListener(new ShareOrderClickListener(activity, cloudInfo, device, banner));
        return banner;
    }

    /**
     * Same shape as the other banners, but with different padding, a 20 px left margin on the
     * message, a 20 px right margin on the arrow, and an action label that depends on the user
     * cache.
     */
    private static de.keyboardsurfer.android.widget.crouton.Crouton createNotOpenBanner(Activity activity, CloudInfo cloudInfo, Device device, int controllerHandle, boolean hasGotFreeTrial) {
        RelativeLayout layout = new RelativeLayout(activity);
        layout.setBackgroundResource(R.color.light_orange);
        layout.setPadding(10, 30, 5, 30);

        //文字显示
        TextView textView = new TextView(activity);
        textView.setText(R.string.dev_not_yet_open_cloud);
        textView.setTextColor(activity.getResources().getColor(R.color.white));
        RelativeLayout.LayoutParams tvlayoutParams = new RelativeLayout.LayoutParams(-2, -2);
        tvlayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        tvlayoutParams.leftMargin = 20;
        textView.setLayoutParams(tvlayoutParams);
        layout.addView(textView);
        //箭头
        ImageView zoonArrow = new ImageView(activity);
        zoonArrow.setImageResource(R.drawable.return_white);
        zoonArrow.setRotation(180);
        zoonArrow.setId(ViewIdGenerator.generateViewId());
        RelativeLayout.LayoutParams arrowlayoutParams = new RelativeLayout.LayoutParams(36, 36);
        arrowlayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        arrowlayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        arrowlayoutParams.rightMargin = 20;
        zoonArrow.setLayoutParams(arrowlayoutParams);
        layout.addView(zoonArrow);
        //开通文字
        TextView openServiceTextView = new TextView(activity);
        // Label choice: auto-pay with hasGotFreeTrial shows free_trial_30_days, auto-pay without
        // it shows subscribe, and no auto-pay shows purchase.
        if (UserCache.getCache().isAutoPay()) {
            if (hasGotFreeTrial) {
                openServiceTextView.setText(activity.getString(R.string.free_trial_30_days));
            } else {
                openServiceTextView.setText(activity.getString(R.string.subscribe));
            }
        } else {
            openServiceTextView.setText(activity.getString(R.string.purchase));
        }
        openServiceTextView.setTextColor(activity.getResources().getColor(R.color.white));
        RelativeLayout.LayoutParams openlayoutParams = new RelativeLayout.LayoutParams(-2, -2);
        openlayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        openlayoutParams.addRule(RelativeLayout.LEFT_OF, zoonArrow.getId());
        openServiceTextView.setLayoutParams(openlayoutParams);
        layout.addView(openServiceTextView);
        de.keyboardsurfer.android.widget.crouton.Crouton banner = de.keyboardsurfer.android.widget.crouton.Crouton.make(activity, layout, controllerHandle);
        banner.setConfiguration(new de.keyboardsurfer.android.widget.crouton.Configuration.Builder().setDuration(8000).build());
        // Unlike the other two banners, this click listener is not given the device.
        layout.setOnClickListener(new CloudOrderClickListener(activity, cloudInfo, banner));
        return banner;
    }
}
