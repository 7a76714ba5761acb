package com.velravik.video.player.infrared;

import com.velravik.sdk.platform.constant.device.ProductType;
import com.velravik.sdk.platform.constant.iotdevice.PropertyType;
import com.velravik.sdk.platform.entity.device.Device;

/**
 * InfraredController only starts asynchronous work in each method; results reach its view later.
 */
public interface InfraredControl {

    void setDeviceCustomData2(int iotId, String deviceId, PropertyType type, String data);

    void getDeviceCustomData2(int iotId, String deviceId, PropertyType type, String path);

    void getDevDirection2(Device device);

    void setDevDirection2(Device device, int x, int y);

    void syncIRController2(String deviceId);

    void listInfraredSubDevices2(int iotId, String deviceId);

    void modifyIRController(int iotId, String deivceId, String deviceName, String deviceCode);

    void addInfraredSubDevice2(int iotId, String deviceId, String deviceName, ProductType pt, String code);

    /**
     * right decides the loading state the view receives once the sub-device is deleted.
     */
    void delIRController2(int iotId, String deviceId, String infraredDeviceId, boolean right);
}
