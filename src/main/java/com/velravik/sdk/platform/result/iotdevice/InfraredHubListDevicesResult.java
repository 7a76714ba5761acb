/*
 * Applies an infrared hub's sub-device list to the shared DeviceCache instead of holding data of
 * its own. Each entry either updates the cached device with that id or, when none is cached, is
 * built from the cached hub device and added to the cache. Entries whose hub is not cached either
 * are dropped.
 */
package com.velravik.sdk.platform.result.iotdevice;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.constant.device.ProductType;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.platform.response.iotdevice.InfraredHubListDevicesResponse;

import java.util.ArrayList;
import java.util.List;

public class InfraredHubListDevicesResult extends PlatformApiResult<InfraredHubListDevicesResponse> {

    public InfraredHubListDevicesResult(InfraredHubListDevicesResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(InfraredHubListDevicesResponse response) {
        if (response == null) {
            return;
        }
        if (response.body != null && response.body.size() > 0) {
            for (int i = 0; i < response.body.size(); i++) {
                InfraredHubListDevicesResponse.Body infraredDev = response.body.get(i);
                Device device = DeviceCache.getInstance().getDevice(infraredDev.sub_device_id);
                if (device != null) {
                    device.setAlias(infraredDev.sub_device_name);
                    // Records the entry's position in the response list, starting at 0.
                    device.setIndexOfIrSub(i);
                    // The product type list is replaced with a single type mapped from the entry's
                    // class code.
                    List<ProductType> productTypes = new ArrayList<>();
                    productTypes.add(ProductType.getProductType(infraredDev.class_code));
                    device.setProductTypes(productTypes);
                } else {
                    // No cached sub-device, so the hub is looked up by the id carried on the
                    // response and used as the template for a new sub-device.
                    device = DeviceCache.getInstance().getDevice(response.hubDeviceId);
                    if (device != null) {
                        Device infrared = Device.createDefaultInfraredSubDevice(device);
                        infrared.setDeviceId(infraredDev.sub_device_id);
                        infrared.setIndexOfIrSub(i);
                        infrared.setAlias(infraredDev.sub_device_name);
                        List<ProductType> productTypes = new ArrayList<>();
                        productTypes.add(ProductType.getProductType(infraredDev.class_code));
                        infrared.setProductTypes(productTypes);
                        DeviceCache.getInstance().putDevice(infrared);
                    }
                }
            }
        }
    }
}
