/*
 * Pairs a Device with its selection state and the path of a snapshot image file shown in the
 * device list; toString prints all three fields.
 */
package com.garviza.video.plugin.c314.four.model;

import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.platform.entity.device.DeviceCheck;

import java.io.Serializable;

public class FourDeviceInfo extends Device implements Serializable {
    //设备信息
    public Device device;
    //设备是否被选中
    public DeviceCheck deviceCheck;

    // 设备截图图片
    public String img_path;

    @Override
    public String toString() {
        return "FourDeviceInfo{" +
                "device=" + device +
                ", deviceCheck=" + deviceCheck +
                ", img_path='" + img_path + '\'' +
                '}';
    }
}
