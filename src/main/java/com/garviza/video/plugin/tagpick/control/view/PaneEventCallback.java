/*
 * Callback from the monitoring pane to its host. The listeners here reach it through the
 * container's pspCallback.
 */
package com.garviza.video.plugin.tagpick.control.view;

import android.graphics.Bitmap;

import com.velravik.sdk.device.bean.Psp_PspInfo;
import com.velravik.sdk.platform.entity.device.Device;
import com.zendanor.video.widget.RockerView;

/**
 * 监控画面区域事件回调
 */

public interface PaneEventCallback {
    /**
     * The rocker handling sends DIRECTION_CENTER here when the stick is released.
     */
    void onDirectionChanged(Device device, RockerView.RockerDirection direction);

    /**
     * PspSelectListener calls this with action 1 and a preset id in the speed position.
     */
    void onPtzStart(Device device, int action, int speed);

    void onPtzStop(Device device, int action, int speed);

    void onPanoramaPath(String path);

    /**
     * The move-confirm listeners set the returned bitmap straight into the panorama view.
     */
    Bitmap processBitmap(Bitmap bitmap);

    void onFullScreen();

    void onDeviceClick(Device device);

    void onPanoramaReset();

    void onPspSelected(Device device, int pspIndex);

    void onPtzMove(Device device, int action, int point);

    void onPspSettingDone(Device device, int index, Psp_PspInfo pre, boolean exec, boolean edit, boolean showPage, String tag);

    String getPathText(String localPathName);
}
