/*
 * Builds device ids and Device objects from a list response by routing each body entry through the
 * shared DeviceCache singleton; the constructor runs createBy after the base class takes the
 * response.
 */
package com.velravik.sdk.platform.result.device;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.platform.response.device.UserDeviceListResponse;
import java.util.ArrayList;
import java.util.List;

/**
 * One page of the user's devices: each entry updates the device cache and the cached devices are
 * returned in the page's order.
 */
public class GetDeviceListResult extends PlatformApiResult<UserDeviceListResponse> {
    private List<String> deviceIds = new ArrayList<>();
    private List<Device> deviceList = new ArrayList<>();

    public GetDeviceListResult(UserDeviceListResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(UserDeviceListResponse response) {
        // Reset on each call, so createBy replaces rather than appends; a null response or body
        // yields empty lists, never null.
        deviceIds = new ArrayList<>();
        deviceList = new ArrayList<>();
        if (response == null || response.body == null) {
            return;
        }
        DeviceCache cache = DeviceCache.getInstance();
        for (UserDeviceListResponse.DeviceInfo info : response.body) {
            // Updating first lets getDevice return this entry's data.
            cache.updateDevice(info);
            Device device = cache.getDevice(info.device_id);
            // Ids are kept even without a cached Device: three entries with one null lookup give
            // three ids but two devices.
            deviceIds.add(info.device_id);
            if (device != null) {
                deviceList.add(device);
            }
        }
    }

    public List<String> getDeviceIds() {
        return deviceIds;
    }

    public List<Device> getDeviceList() {
        return deviceList;
    }
}
