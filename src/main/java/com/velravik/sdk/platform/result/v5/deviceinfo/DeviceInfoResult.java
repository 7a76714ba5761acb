/*
 * Turns a device-info response into a list of DeviceBaseInfo entries. As each entry is built,
 * createBy also copies its photo path, MAC and product mode onto the matching Device already held
 * in DeviceCache. The constructor hands the response to the base class and then runs createBy, so
 * the list is filled before any caller can read it. Devices not found in the cache get no update,
 * but their entries still appear in the list.
 */
package com.velravik.sdk.platform.result.v5.deviceinfo;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.constant.device.NetworkConfigureMethod;
import com.velravik.sdk.platform.constant.device.ProductType;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.platform.entity.deviceinfo.DeviceBaseInfo;
import com.velravik.sdk.platform.response.v5.deviceinfo.DeviceInfoResponse;

import java.util.ArrayList;
import java.util.List;

public class DeviceInfoResult extends PlatformApiResult<DeviceInfoResponse> {


    /**
     * Set by createBy; it is an empty list, not null, when the response carries no body.
     */
    List<DeviceBaseInfo> deviceBaseInfos;

    public DeviceInfoResult(DeviceInfoResponse response) {
        super(response);
        createBy(response);
    }

    /**
     * The product mode is written to the device as its product code; the factory details and
     * product types stay only on the returned DeviceBaseInfo.
     */
    private void updateDevInfo(DeviceBaseInfo dbfos) {
        if (dbfos == null) {
            return;
        }
        Device dev = DeviceCache.getInstance().getDevice(dbfos.getDeviceId());
        if (dev != null) {
            dev.setPhotoUrl(dbfos.getPhotoPath());
            dev.setMac(dbfos.getMac());
            dev.setProductCode(dbfos.getProductMode());
        }
    }


    public List<DeviceBaseInfo> getDeviceBaseInfos() {
        return deviceBaseInfos;
    }


    @Override
    public void createBy(DeviceInfoResponse response) {
        deviceBaseInfos = new ArrayList<>();
        // createBy reads response.body directly, so the response passed in must be non-null.
        List<DeviceInfoResponse.Body> bodys = response.body;
        if (bodys != null) {
            for (DeviceInfoResponse.Body body : bodys) {
                DeviceBaseInfo deviceBaseInfo = new DeviceBaseInfo();
                deviceBaseInfo.setDeviceId(body.device_id);
                deviceBaseInfo.setPhotoPath(body.photo_path);
                deviceBaseInfo.setProductMode(body.product_mode);
                deviceBaseInfo.setFacPhone(body.fac_phone);
                deviceBaseInfo.setFactoryName(body.fac_name);
                deviceBaseInfo.setFactoryWebsite(body.fac_website);
                deviceBaseInfo.setFactoryMallSite(body.fac_mallsite);
                deviceBaseInfo.setFactoryLogoPath(body.fac_logopath);
                List<ProductType> productTypes = ProductType.handleDeviceProductCodeArg(body.class_code);
                deviceBaseInfo.setProductTypes(productTypes);
                List<NetworkConfigureMethod> methods = NetworkConfigureMethod.handleDeviceNetworkConfigure(body.sup_netset);
                deviceBaseInfo.setSupportedNetSet(methods);
                // A value of 0 marks the entry as media, so is_media 0 gives true and any other
                // value gives false.
                deviceBaseInfo.setMedia(body.is_media == 0);
                deviceBaseInfo.setMac(body.mac);
                deviceBaseInfos.add(deviceBaseInfo);
                updateDevInfo(deviceBaseInfo);
            }
        }
    }
}
