/*
 * Operations an infrared screen can request: reading and writing a device's custom data, reading
 * and setting its direction, and listing, adding, changing and deleting infrared sub-devices and
 * remote controllers.
 */
package com.velravik.video.player.infrared;

import com.velravik.sdk.platform.constant.device.ProductType;
import com.velravik.sdk.platform.constant.iotdevice.PropertyType;
import com.velravik.sdk.platform.entity.device.Device;

public interface InfraredControl {

    void setDeviceCustomData(int iotId, String deviceId, PropertyType type, String data);

    void getDeviceCustomData(int iotId, String deviceId, PropertyType type, String path);

    void getDevDirection(Device device);

    void setDevDirection(Device device, int x, int y);

    void syncIRController(String deviceId);

    void listInfraredSubDevices(int iotId, String deviceId);

    void modifyIRController(int iotId, String deivceId, String deviceName, String deviceCode);

    void addInfraredSubDevice(int iotId, String deviceId, String deviceName, ProductType pt, String code);

    /**
     * right is passed on as the view's loading state after the sub-device is deleted.
     */
    void delIRController(int iotId, String deviceId, String infraredDeviceId, boolean right);
}
