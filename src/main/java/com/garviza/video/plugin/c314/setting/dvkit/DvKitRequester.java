package com.garviza.video.plugin.c314.setting.dvkit;

/**
 * Requests DVKit status for one channel of a device. Results reach the view asynchronously.
 */
public interface DvKitRequester {

    /**
     * 获取dvkit状态
     *
     * @param chNo     通道号
     * @param deviceId 设备id
     */
    void getDvKitStatus(int chNo, String deviceId);

    /**
     * 设置dvkit状态
     *
     * @param chNo     通道号
     * @param deviceId 设备id
     * @param enable   是否开启
     */
    void setDvKitStatus(int chNo, String deviceId, boolean enable);
}
