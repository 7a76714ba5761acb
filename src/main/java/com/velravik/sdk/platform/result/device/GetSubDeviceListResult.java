/*
 * Collects a hub response's sub devices as cached Device objects in body order; the constructor
 * fills the list by calling createBy after the base class stores the response.
 */
package com.velravik.sdk.platform.result.device;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.platform.response.device.SubDeviceListResponse;
import java.util.ArrayList;
import java.util.List;

/**
 * The sub devices of a hub; each entry updates the device cache.
 */
public class GetSubDeviceListResult extends PlatformApiResult<SubDeviceListResponse> {
    private List<Device> subDeviceList = new ArrayList<>();

    public GetSubDeviceListResult(SubDeviceListResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(SubDeviceListResponse response) {
        // A new list per call keeps repeated createBy calls from stacking; a null response or body
        // leaves it empty.
        subDeviceList = new ArrayList<>();
        if (response == null || response.body == null) {
            return;
        }
        DeviceCache cache = DeviceCache.getInstance();
        for (SubDeviceListResponse.SubDeviceInfo info : response.body) {
            cache.updateDevice(info);
            // Read back after the update; entries the cache cannot resolve are dropped, so the
            // list may be shorter than the body.
            Device device = cache.getDevice(info.device_id);
            if (device != null) {
                subDeviceList.add(device);
            }
        }
    }

    public List<Device> getSubDeviceList() {
        return subDeviceList;
    }
}
