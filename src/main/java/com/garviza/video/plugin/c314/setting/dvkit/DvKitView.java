/*
 * Used by the presenter's result callbacks to report fetched status and set outcomes to the
 * screen.
 */
package com.garviza.video.plugin.c314.setting.dvkit;

public interface DvKitView {
    /**
     * 展示DVKit状态
     *
     * @param status 状态
     */
    void showDvKitStatus(boolean status);

    /**
     * 设置DVKit状态成功
     */
    void onSetDvKitStatusSuccess();

    /**
     * 获取DVKit状态失败
     */
    void onGetDvKitStatusFailed();

    /**
     * 设置DVKit状态失败
     */
    void onSetDvKitStatusFailed();
}
