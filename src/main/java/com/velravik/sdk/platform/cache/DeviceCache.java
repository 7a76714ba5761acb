/*
 * Keeps one process-wide, in-memory map from device id to Device, created lazily with
 * double-checked locking. The three updateDevice overloads turn server device records (user list,
 * sub-device list, plug list) into Device objects and reuse any cached instance. Each one presets
 * type IPC, then derives the final type and trims product types from the parsed product codes and
 * features. Queries copy or filter the map's values by ownership, online state, product or device
 * type, hub id, or split-screen compatibility. removeDeleteDevice and removeDeletePlugDevice prune
 * ids missing from a fresh list. release clears the map and drops the singleton so that the next
 * getInstance builds a new cache.
 */
package com.velravik.sdk.platform.cache;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.device.constant.DeviceType;
import com.velravik.sdk.iotdevice.func.base.BaseFunc;
import com.velravik.sdk.iotdevice.func.constraint.IotDeviceConstraint;
import com.velravik.sdk.platform.constant.device.CollectionType;
import com.velravik.sdk.platform.constant.device.Feature;
import com.velravik.sdk.platform.constant.device.GetType;
import com.velravik.sdk.platform.constant.device.NetworkConfigureMethod;
import com.velravik.sdk.platform.constant.device.OnlineType;
import com.velravik.sdk.platform.constant.device.ProductType;
import com.velravik.sdk.platform.constant.device.ShareType;
import com.velravik.sdk.platform.constant.iotdevice.SupportControlCmd;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.platform.response.device.SubDeviceListResponse;
import com.velravik.sdk.platform.response.device.UserDeviceListResponse;
import com.velravik.sdk.platform.result.v5.deviceinfo.PlugDeviceInfo;
import com.velravik.sdk.romupgrade.RomCheckEntity;
import com.velravik.sdk.sharepermission.DeviceSharePermissionHelper;
import com.velravik.sdk.utils.device.DeviceHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class DeviceCache {
    private static final String TAG = DeviceCache.class.getSimpleName();

    /**
     * volatile so that the double-checked lock in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private volatile static DeviceCache mInstance;
    /**
     * Keyed by device id. release sets it to null, so the put and update methods recreate it, and
     * several readers copy the reference into a local before testing it.
     */
    private ConcurrentHashMap<String, Device> mDeviceCacheMap = new ConcurrentHashMap<>();

    private DeviceCache() {
    }

    /**
     * The unlocked test skips locking once the cache exists. The locked test stops two threads
     * that both saw null from creating two caches.
     */
    public static DeviceCache getInstance() {
        if (mInstance == null) {
            synchronized (DeviceCache.class) {
                if (mInstance == null) {
                    mInstance = new DeviceCache();
                }
            }
        }
        return mInstance;
    }

    /**
     * Picks a DeviceType by checking product types in priority order: owned IPC plus HUB, fish-eye
     * IPC, any IPC, NVR, DVR, doorbell, visual garage door, then DV. For example, a shared device
     * listing IPC and HUB fails the first test and becomes plain IPC. When nothing matches, the
     * type the caller set earlier is left unchanged.
     */
    private void setDeviceType(Device device) {
        if (device == null || device.getProductTypes() == null) {
            return;
        }

        if (device.getProductTypes().contains(ProductType.IPC) && device.getProductTypes().contains(ProductType.HUB) && DeviceHelper.isMyDevice(device)) {
            //ipc+hub，需要区分是否自己的产品类型
            device.setDeviceType(DeviceType.IPC_HUB);
        } else if (device.getProductTypes().contains(ProductType.IPC) && (device.getFeatures().contains(Feature.FISH_EYE) ||
                device.getFeatures().contains(Feature.FISH_EYE_EXTERNAL) || device.getFeatures().contains(Feature.EAPIL_720_FISH_EYE))) {
            //鱼眼摄像头
            device.setDeviceType(DeviceType.FISH_EYE_IPC);
        } else if (device.getProductTypes().contains(ProductType.IPC) ||
                device.getProductTypes().contains(ProductType.IPC) && device.getProductTypes().contains(ProductType.HUB) && !DeviceHelper.isMyDevice(device)) {
            //普通IPC
            device.setDeviceType(DeviceType.IPC);
        } else if (device.getProductTypes().contains(ProductType.NVR)) {
            //NVR
            if (device.getFeatures() != null) {
                // Reached only when features are non-null; with null features the IPC preset from
                // updateDevice remains. Multi-channel is checked before non-multi-channel and
                // split, so a device listing several of these takes the first match.
                if (device.getFeatures().contains(Feature.DVR_OR_NVR_TYPE_MULTI_CHAN)) {
                    //多通道
                    device.setDeviceType(DeviceType.NVR_NO_MIX_MULTI_CHANNEL);
                } else if (device.getFeatures().contains(Feature.DVR_OR_NVR_NO_MULTI_CHAN)) {
                    //非多通道
                    device.setDeviceType(DeviceType.NVR_NO_MIX_NO_MULTI_CHANNEL);
                } else if (device.getFeatures().contains(Feature.DVR_OR_NVR_TYPE_SPLIT)) {
                    //分体
                    device.setDeviceType(DeviceType.NVR_SPLIT);
                } else {
                    device.setDeviceType(DeviceType.NVR);
                }
            }

        } else if (device.getProductTypes().contains(ProductType.DVR)) {
            //DVR
            if (device.getFeatures() != null) {
                if (device.getFeatures().contains(Feature.DVR_OR_NVR_TYPE_MULTI_CHAN)) {
                    //多通道
                    device.setDeviceType(DeviceType.DVR_NO_MIX_MULTI_CHANNEL);
                } else if (device.getFeatures().contains(Feature.DVR_OR_NVR_NO_MULTI_CHAN)) {
                    //非多通道
                    device.setDeviceType(DeviceType.DVR_NO_MIX_NO_MULTI_CHANNEL);
                } else if (device.getFeatures().contains(Feature.DVR_OR_NVR_TYPE_SPLIT)) {
                    //分体
                    device.setDeviceType(DeviceType.DVR_SPLIT);
                } else {
                    device.setDeviceType(DeviceType.DVR);
                }
            }
        } else if (device.getProductTypes().contains(ProductType.DOORBELL)) {
            //Ring
            device.setDeviceType(DeviceType.RING);
        } else if (device.getProductTypes().contains(ProductType.VISUAL_GARAGE_DOOR)) {
            //可视化车库
            device.setDeviceType(DeviceType.GARAGE_DOOR_OPENER_WITH_CAMERA);
        } else if (device.getProductTypes().contains(ProductType.DV)) {
            //DV
            device.setDeviceType(DeviceType.DV);
        }
    }

    /**
     * Computes the infrared flag from the full product list before any trimming. It then cuts a
     * shared IPC's list down to just IPC, so later product-type queries see it only as an IPC; for
     * example, [IPC, HUB] becomes [IPC]. It must run after setDeviceType, which reads the
     * untrimmed list. Unlike setDeviceType, it does not check for null product types.
     */
    private void setProductType(Device device) {
        //设置设备是否支持红外遥控
        device.setSupportIR(device.getProductTypes().contains(ProductType.INFRARED_HUB));

        //非自己的IPC设备，产品类型只保留纯IPC
        if (device.getProductTypes().contains(ProductType.IPC) && !DeviceHelper.isMyDevice(device)) {
            List<ProductType> productTypes = new ArrayList<>();
            productTypes.add(ProductType.IPC);
            device.setProductTypes(productTypes);
        }
    }

    /**
     * Returns false for a null id, since ConcurrentHashMap throws on a null key.
     */
    public boolean containDevice(String deviceId) {
        if (deviceId == null) {
            return false;
        }
        if (mDeviceCacheMap.containsKey(deviceId)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns a new list, so changing the list does not change the cache, although the Device
     * objects in it are the cached ones.
     */
    public List<Device> getAllDevices() {
        ConcurrentHashMap<String, Device> map = mDeviceCacheMap;
        if (map != null) {
            return new ArrayList<>(map.values());
        }
        return new ArrayList<>();
    }

    /**
     * Keeps owned devices, plus shared devices that have been given alarm-push permission.
     */
    public List<Device> getAllDynamicDevices() {
        List<Device> result = new ArrayList<>();
        ConcurrentHashMap<String, Device> map = mDeviceCacheMap;
        if (map != null) {
            for (Device device : map.values()) {
                if (DeviceHelper.isMyDevice(device)) {
                    //自己的设备
                    result.add(device);
                } else if (DeviceSharePermissionHelper.isGivenAlarmPushPermission(device)) {
                    //分享且有事件消息推送权限
                    result.add(device);
                }

            }
        }
        return result;
    }

    public List<Device> getAllMyDevices() {
        List<Device> result = new ArrayList<>();
        ConcurrentHashMap<String, Device> map = mDeviceCacheMap;
        if (map != null) {
            for (Device device : map.values()) {
                if (DeviceHelper.isMyDevice(device)) {
                    //自己的设备
                    result.add(device);
                }
            }
        }
        return result;
    }

    /**
     * 获取可分屏的设备
     *
     * @param deviceId 设备id
     * @return 可与该设备一起分屏显示的设备
     */
    public List<Device> getCompatibleDevicesListByDeviceId(String deviceId) {
        // 4 is only a starting capacity; the list grows if more devices match.
        List<Device> nowDeviceList = new ArrayList<>(4);

        Device device = getDevice(deviceId);
        if (device == null) {
            return nowDeviceList;
        }

        // The candidates include the reference device itself, so whether it appears in the result
        // is up to canDisplayTogetherInSplitScreen.
        List<Device> devices = getAllDevices();
        if (devices == null || devices.isEmpty()) {
            return nowDeviceList;
        }

        for (Device d : devices) {
            if (DeviceHelper.canDisplayTogetherInSplitScreen(d, device)) {
                nowDeviceList.add(d);
            }
        }

        return nowDeviceList;
    }

    /**
     * Returns null when the id is null or not cached.
     */
    public synchronized Device getDevice(String deviceId) {
        if (containDevice(deviceId)) {
            return mDeviceCacheMap.get(deviceId);
        } else {
            return null;
        }
    }

    /**
     * A device is skipped when onlyMyDevices is set and the device is shared, or when
     * onlyOnlineDevices is set and its state is anything other than ONLINE. Of the rest, only an
     * exact DeviceType match is kept.
     */
    public List<Device> getDeviceByDeviceType(DeviceType deviceType, boolean onlyMyDevices, boolean onlyOnlineDevices) {
        ArrayList<Device> deviceList = new ArrayList<>();
        ConcurrentHashMap<String, Device> map = mDeviceCacheMap;
        if (map == null) {
            return deviceList;
        }

        Collection<Device> deviceCollection = map.values();
        if (deviceCollection == null) {
            return deviceList;
        }

        for (Device device : map.values()) {
            if ((onlyMyDevices && !DeviceHelper.isMyDevice(device)) ||
                    (onlyOnlineDevices && device.getOnlineType() != OnlineType.ONLINE)) {
                continue;
            }
            if (deviceType == device.getDeviceType()) {
                deviceList.add(device);
            }
        }

        return deviceList;
    }

    /**
     * Passes false for both excludeOfflineDevice and singleProduct.
     */
    public List<Device> getDeviceByProductType(ProductType type, boolean onlyMyDevices) {
        return getDeviceByProductType(type, onlyMyDevices, false);
    }

    /**
     * Filters the list passed in, not the cache; data must not be null, or iteration throws.
     */
    public List<Device> getGDDevices(List<Device> data) {
        List<Device> list = new ArrayList<>();
        for (Device device : data) {
            if (DeviceHelper.isGD01Device(device) || DeviceHelper.isGD02Device(device)) {
                list.add(device);
            }
        }
        return list;
    }

    /**
     * Returns null when the device is not cached, has no constraint map, or has no entry for
     * funcClass.
     */
    public synchronized HashMap<SupportControlCmd, IotDeviceConstraint> getIotDeviceConstraint(String deviceId, Class<? extends BaseFunc> funcClass) {
        if (containDevice(deviceId)) {
            Device device = getDevice(deviceId);

            HashMap<Class<? extends BaseFunc>, HashMap<SupportControlCmd, IotDeviceConstraint>> map = device.getConstraintHashMap();
            if (map != null) {
                return map.get(funcClass);
            }
        }

        return null;
    }

    /**
     * Returns the device's constraint map as the device provides it, or null when the id is not
     * cached.
     */
    public synchronized HashMap<Class<? extends BaseFunc>, HashMap<SupportControlCmd, IotDeviceConstraint>> getIotDeviceConstraintMap(String deviceId) {
        if (containDevice(deviceId)) {
            Device device = getDevice(deviceId);

            HashMap<Class<? extends BaseFunc>, HashMap<SupportControlCmd, IotDeviceConstraint>> map = device.getConstraintHashMap();
            return map;
        }
        return null;
    }


    /**
     * Matches hub ids without regard to case. A device whose own id equals hubDeviceId is skipped,
     * so the hub is not listed as its own child.
     */
    public List<Device> getSubDeviceList(String hubDeviceId) {
        ArrayList<Device> devices = new ArrayList<>();
        if (hubDeviceId == null) {
            return devices;
        }

        ConcurrentHashMap<String, Device> map = mDeviceCacheMap;
        // Returns an empty list once the cache has been released or holds no devices.
        if (map == null || map.values() == null || map.isEmpty()) {
            return devices;
        }

        for (Device device : map.values()) {
            if (hubDeviceId.equalsIgnoreCase(device.getHubDeviceId()) && !hubDeviceId.equalsIgnoreCase(device.getDeviceId())) {
                devices.add(device);
            }
        }

        return devices;
    }

    public boolean isEmpty() {
        return mDeviceCacheMap.isEmpty();
    }

    /**
     * Adds the device only when its id is not cached yet; an existing entry is kept as it is. The
     * updateDevice overloads instead rewrite the cached fields.
     */
    public synchronized void putDevice(Device newDevice) {
        if (newDevice == null) {
            return;
        }
        if (mDeviceCacheMap == null) {
            mDeviceCacheMap = new ConcurrentHashMap<>();
        }

        Device oldDevice = mDeviceCacheMap.get(newDevice.getDeviceId());
        if (oldDevice == null) {
            mDeviceCacheMap.put(newDevice.getDeviceId(), newDevice);
        }
    }

    /**
     * Drops the singleton so the next getInstance builds a new, empty cache. The released instance
     * is left with a null map, which the put and update methods handle by creating a new one.
     */
    public synchronized void release() {
        mDeviceCacheMap.clear();
        mDeviceCacheMap = null;
        mInstance = null;
    }

    /**
     * Keeps only ids present in infoList. A null or empty list removes every entry; for example, a
     * cache holding {a, b, c} with list [b] is left with {b}.
     */
    public void removeDeleteDevice(List<UserDeviceListResponse.DeviceInfo> infoList) {
        ConcurrentHashMap<String, Device> map = mDeviceCacheMap;
        if (map != null) {
            if (infoList == null) {
                map.clear();
            } else {
                // Starts from every cached id and strikes out each one the list still reports.
                // Whatever remains is missing from the list and gets removed.
                List<String> deleteDeviceIdList = new ArrayList<>(map.keySet());
                for (UserDeviceListResponse.DeviceInfo info : infoList) {
                    if (map.containsKey(info.device_id)) {
                        deleteDeviceIdList.remove(info.device_id);
                    }
                }
                for (String deletedDevId : deleteDeviceIdList) {
                    map.remove(deletedDevId);
                }
            }
        }
    }

    /**
     * 移除缓存中不在插座设备列表里的设备
     *
     * @param plugDeviceInfos 插座设备列表，为null时清空缓存
     */
    public void removeDeletePlugDevice(List<PlugDeviceInfo> plugDeviceInfos) {
        ConcurrentHashMap<String, Device> map = mDeviceCacheMap;
        if (map != null) {
            if (plugDeviceInfos == null) {
                map.clear();
                Log.w(TAG, "removeDeletePlugDevice plugDeviceInfos = null, cache cleared");
            } else {
                // Any exception here is only logged, so the cache may be left partly pruned.
                try {
                    List<String> deleteDeviceIdList = new ArrayList<>(map.keySet());
                    for (PlugDeviceInfo info : plugDeviceInfos) {
                        if (map.containsKey(info.device_id)) {
                            deleteDeviceIdList.remove(info.device_id);
                        }
                    }
                    for (String deletedDevId : deleteDeviceIdList) {
                        map.remove(deletedDevId);
                        Log.i(TAG, "removeDeletePlugDevice remove deletedDevId=" + deletedDevId);
                    }
                } catch (Exception e) {
                    Log.w(TAG, "removeDeletePlugDevice error: " + e);
                }
            }
        }
    }

    /**
     * Returns true only when an entry was actually removed; it returns false when the map has been
     * released or the id is absent.
     */
    public boolean removeDevice(String deviceId) {
        ConcurrentHashMap<String, Device> map = mDeviceCacheMap;
        return map != null && map.remove(deviceId) != null;
    }

    /**
     * for V5sdk, 添加插座设备存入缓存
     *
     * @param plugDeviceInfo 插座设备信息
     * @param mAccessId      未使用
     * @return plugDeviceInfo为null时返回false
     */
    public synchronized boolean updateDevice(PlugDeviceInfo plugDeviceInfo, String mAccessId) {
        if (plugDeviceInfo == null) {
            return false;
        }
        if (mDeviceCacheMap == null) {
            mDeviceCacheMap = new ConcurrentHashMap<>();
        }
        //复用原有设备，保证静态数据不会摧毁
        Device device = mDeviceCacheMap.get(plugDeviceInfo.device_id);
        if (device == null) {
            device = new Device();
            device.setDeviceId(plugDeviceInfo.device_id);
        }

        // Needs a cached user. Each device receives that user's decrypted id and password as its
        // access credentials.
        User user = UserCache.getCache().getUser();
        device.setAccessAuth(user.getUserDecryptId(), user.getUserPassword());

        device.setAlias(plugDeviceInfo.like_name);
        //强制设置为ipc
        device.setDeviceType(DeviceType.IPC);
        device.setGetType(GetType.getGetType(plugDeviceInfo.get_type));


        device.setIp(plugDeviceInfo.ipaddr);
        device.setOnlineType(OnlineType.getOnlineType(plugDeviceInfo.online));
        device.setOwnerAccount(plugDeviceInfo.owner_name);
        device.setOwnerAlias(plugDeviceInfo.owner_like_name);
        device.setProductTypes(ProductType.handleDeviceProductCodeArg(plugDeviceInfo.class_code));
        device.setChannelNum(plugDeviceInfo.channel_num);
        device.setLocation(plugDeviceInfo.location);
        device.setFeatures(Feature.handlerDeviceFeatures(plugDeviceInfo.device_feature));
        device.setProductConfig(plugDeviceInfo.product_config);
        device.setDeviceBindTime(plugDeviceInfo.device_bind_time);
        device.setDeviceRomCurVer(plugDeviceInfo.rom_cur_ver);

        // Product types and features must be assigned before these two calls, because both helpers
        // read them. The IPC preset above survives only when setDeviceType finds no better match.
        setDeviceType(device);
        setProductType(device);

        device.setProductCode(plugDeviceInfo.product_code);

        // Stores the object under its id; when a cached Device was reused, the same object is
        // simply stored again.
        mDeviceCacheMap.put(device.getDeviceId(), device);

        return true;
    }

    /**
     * Follows the plug overload's steps, but also copies sn, favourite state, share type and
     * network-configure methods. Hub id and offline time are set after the type helpers run.
     */
    public synchronized boolean updateDevice(UserDeviceListResponse.DeviceInfo newInfo) {
        Log.d(TAG, "updateDevcie " + newInfo);
        if (newInfo == null) {
            return false;
        }
        if (mDeviceCacheMap == null) {
            mDeviceCacheMap = new ConcurrentHashMap<>();
        }
        //复用原有设备，保证静态数据不会摧毁
        Device device = mDeviceCacheMap.get(newInfo.device_id);
        if (device == null) {
            device = new Device();
            device.setDeviceId(newInfo.device_id);
        }

        User user = UserCache.getCache().getUser();
        device.setAccessAuth(user.getUserDecryptId(), user.getUserPassword());

        device.setAlias(newInfo.like_name);
        //强制设置为ipc
        device.setDeviceType(DeviceType.IPC);
        device.setSn(newInfo.sn);
        device.setCollectionType(CollectionType.getCollectionType(newInfo.is_like));
        device.setGetType(GetType.getGetType(newInfo.get_type));
        device.setIp(newInfo.ipaddr);
        device.setOnlineType(OnlineType.getOnlineType(newInfo.online));
        device.setOwnerAccount(newInfo.owner_name);
        device.setOwnerAlias(newInfo.owner_like_name);
        device.setShareType(ShareType.getShareType(newInfo.share_type));


        device.setProductTypes(ProductType.handleDeviceProductCodeArg(newInfo.class_code));
        device.setChannelNum(newInfo.channel_num);
        device.setLocation(newInfo.location);
        device.setSupportNetworkConfigureMethods(NetworkConfigureMethod.handleDeviceNetworkConfigure(newInfo.sup_netset));
        device.setFeatures(Feature.handlerDeviceFeatures(newInfo.device_feature));

        setDeviceType(device);
        setProductType(device);

        device.setHubDeviceId(newInfo.hub_id);

        device.setOfflineTime(newInfo.offline_time);
        mDeviceCacheMap.put(device.getDeviceId(), device);

        return true;
    }

    /**
     * Handles devices reported under a hub. Storing hub_id here is what lets getSubDeviceList find
     * them later.
     */
    public synchronized boolean updateDevice(SubDeviceListResponse.SubDeviceInfo subDeviceInfo) {
        if (subDeviceInfo == null) {
            return false;
        }
        if (mDeviceCacheMap == null) {
            mDeviceCacheMap = new ConcurrentHashMap<>();
        }
        //复用原有设备，保证静态数据不会摧毁
        Device device = mDeviceCacheMap.get(subDeviceInfo.device_id);
        if (device == null) {
            device = new Device();
            device.setDeviceId(subDeviceInfo.device_id);
        }

        User user = UserCache.getCache().getUser();
        device.setAccessAuth(user.getUserDecryptId(), user.getUserPassword());

        device.setDeviceType(DeviceType.IPC);
        device.setSn(subDeviceInfo.sn);
        device.setCollectionType(CollectionType.getCollectionType(subDeviceInfo.is_like));
        device.setIp(subDeviceInfo.ipaddr);
        device.setOnlineType(OnlineType.getOnlineType(subDeviceInfo.online));
        device.setOwnerAccount(subDeviceInfo.owner_name);
        device.setOwnerAlias(subDeviceInfo.owner_like_name);
        device.setShareType(ShareType.getShareType(subDeviceInfo.share_type));

        device.setProductTypes(ProductType.handleDeviceProductCodeArg(subDeviceInfo.class_code));

        device.setAlias(subDeviceInfo.like_name);
        device.setChannelNum(subDeviceInfo.channel_num);
        device.setLocation(subDeviceInfo.location);
        device.setSupportNetworkConfigureMethods(NetworkConfigureMethod.handleDeviceNetworkConfigure(subDeviceInfo.sup_netset));

        device.setFeatures(Feature.handlerDeviceFeatures(subDeviceInfo.device_feature));

        setDeviceType(device);
        setProductType(device);

        device.setHubDeviceId(subDeviceInfo.hub_id);
        mDeviceCacheMap.put(device.getDeviceId(), device);

        return true;
    }

    /**
     * Matches owner accounts without regard to case. Each cached device needs a non-null owner
     * account, because toLowerCase is called on it; for example, "Owner" matches "owner".
     */
    public synchronized void updateDeviceAccountAlias(String deviceOwnerAccount, String newAlias) {
        if (mDeviceCacheMap == null || mDeviceCacheMap.values() == null || deviceOwnerAccount == null) {
            return;
        }

        Collection<Device> devices = mDeviceCacheMap.values();
        for (Device device : devices) {
            if (device.getOwnerAccount().toLowerCase().equals(deviceOwnerAccount.toLowerCase())) {
                device.setOwnerAlias(newAlias);
            }
        }
    }

    /**
     * Does nothing when the id is not cached.
     */
    public synchronized void updateDeviceAlias(String deviceId, String newAlias) {
        Device device = getDevice(deviceId);

        if (device != null) {
            device.setAlias(newAlias);
        }
    }

    /**
     * Ignored when the id is not cached.
     */
    public synchronized void updateIotDeviceConstraint(String deviceId, HashMap<Class<? extends BaseFunc>, HashMap<SupportControlCmd, IotDeviceConstraint>> constraintHashMap) {
        if (containDevice(deviceId)) {
            Device device = getDevice(deviceId);

            device.setConstraintHashMap(constraintHashMap);
        }

    }

    /**
     * A null list does nothing, and entries for devices that are not cached are skipped.
     */
    public void updateRomState(List<RomCheckEntity> romCheckEntities) {
        if (romCheckEntities != null) {
            for (RomCheckEntity result : romCheckEntities) {
                Device device = getDevice(result.deviceId);
                if (device != null) {
                    device.setRomInfo(result);
                }
            }
        }
    }

    /**
     * @param type                 产品类型
     * @param onlyMyDevices        只包含自己的设备
     * @param excludeOfflineDevice 排除离线设备
     * @return 符合条件的设备
     */
    public List<Device> getDeviceByProductType(ProductType type, boolean onlyMyDevices, boolean excludeOfflineDevice) {
        // Passes false for singleProduct, so devices with several product types are counted.
        return getDeviceByProductType(type, onlyMyDevices, excludeOfflineDevice, false);
    }

    /**
     * @param type                 产品类型
     * @param onlyMyDevices        只包含自己的设备
     * @param excludeOfflineDevice 排除离线设备
     * @param singleProduct        多合一的设备不算
     * @return 符合条件的设备
     */
    public List<Device> getDeviceByProductType(ProductType type, boolean onlyMyDevices, boolean excludeOfflineDevice, boolean singleProduct) {
        ArrayList<Device> deviceList = new ArrayList<>();
        ConcurrentHashMap<String, Device> map = mDeviceCacheMap;
        if (map == null) {
            return deviceList;
        }

        Collection<Device> deviceCollection = map.values();
        if (deviceCollection == null) {
            return deviceList;
        }

        for (Device device : map.values()) {
            // Only OFFLINE devices are dropped here, whereas getDeviceByDeviceType keeps only
            // ONLINE ones, so devices in any other state pass this filter.
            if ((onlyMyDevices && !DeviceHelper.isMyDevice(device)) ||
                    (excludeOfflineDevice && device.getOnlineType() == OnlineType.OFFLINE)) {
                continue;
            }

            List<ProductType> productTypeList = device.getProductTypes();
            // A device with no product list is skipped. With singleProduct set, a device listing
            // more than one type is also skipped; for example, [IPC, HUB] is left out while [IPC]
            // is kept.
            if (productTypeList == null || (singleProduct && productTypeList.size() > 1)) {
                continue;
            }

            if (productTypeList.contains(type)) {
                deviceList.add(device);
            }
        }

        return deviceList;
    }

}
