/*
 * View contract for the monitoring pane, covering playback, PTZ control, preset points, the
 * panorama, loading states and dialogs. Callers drive the pane only through these display and
 * state commands, never through its widgets.
 */
package com.garviza.video.plugin.tagpick.control.view;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.garviza.video.plugin.c314.player.PlayerPresenter;
import com.garviza.video.plugin.c314.psp.presenter.PspPresenter;
import com.velravik.sdk.device.bean.Psp_PspInfo;
import com.velravik.sdk.device.constant.PTZ;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.platform.entity.iotdevice.VisitPoint;

import java.util.List;

/**
 * 监控画面区域视图
 */

public interface PaneView {
    /**
     * Supplies the preset presenter and the device that panorama and preset handling work with.
     */
    void initPanoramaTask(Context context, PspPresenter presenter, Device device);

    void updateButtons(boolean first, boolean second, boolean third);

    void setIncludeFragment(Fragment includedFragment);
    /**
     * Receives the pane's direction, PTZ, preset and panorama events.
     */
    void setEventCallBack(PaneEventCallback callBack);
    void setDeviceId(String deviceId);
    /**
     * Enables or disables the controls according to the player status.
     */
    void setBtnEnable(PlayerPresenter.PlayerStatus status);
    void updateOnlineState(boolean isOnline, Device device);
    void refreshView();
    void showNotice(String noticeText, int noticeTextColor);
    void stopPlay();
    void startPlay();
    void clearCache();
    void setPtz(PTZ ptz);
    void showVisitPoints(List<VisitPoint> pspPointList);
    void stopPtz(PTZ ptz);
    void showPanoramaPath(String path);
    void showMessageAt(int index, String message);
    void showTitle(String title);
    void showToast(String message);
    void showPspList(List<Psp_PspInfo> pspPointList);
    void showDeviceName(String deviceName);
    void showLoading();
    void hideProgress();
    void hidePanel();
    void resetPanorama();
    void showLoadingDialog();
    void dismissDialogs();
    void showPageState(int currentIndex, int total);
    void showStatus(final String status);
    void hideAll();
    void resetView();
}
