package com.garviza.video.plugin.c314.cloudsd.presenter;

/**
 * Loads cloud recording info and paused state. unsubscribeAll cancels requests still pending.
 */
public interface CvrPresenter {

    /**
     * 关闭所有订阅
     */
    void unsubscribeAll();

    /**
     * 加载云录制服务信息
     *
     */
    void loadCvrInfo(String deviceId);

    /**
     * 检查云录制是否已经暂停
     * @param deviceId
     * @param channel
     */
    void checkCvrPaused(String deviceId, int channel);

}
