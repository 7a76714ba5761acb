/*
 * Declares the operations a player controller screen exposes: showing and hiding bars, panels and
 * buttons, and pushing device, playback, PTZ, audio, battery, talk, NPS and recording state into
 * it. Two getters report the size of the PTZ marker area. setEventCallBack hands over the
 * PlayerEventCallback through which user actions travel back out.
 */
package com.garviza.video.plugin.camera.player.view;

import com.velravik.player.listener.PlayerState;
import com.zendanor.video.data.bean.CloudRecordInfo;

import java.util.List;

public interface PlayerControllerUi {
    void setDeviceName(String name);

    void showBottomBar();

    void hideBottomBar();

    void showPausePlayButton();

    void hidePausePlayButton();

    void showSpeedPanel();

    void hideSpeedPanel();

    void showNpsPanel();

    void hideNpsPanel();

    void onRetryPlay();

    void hideDeviceOfflineView();

    void togglePortraitControls();

    void hidePtzPositionView();

    void toggleLandControls();

    boolean isCloudNotOpenShown();

    void setVoiceResource(int icVoiceOff);

    void hideScaleText();

    void showRecordButton();

    void hideRecordButton();

    void showMobilePlayButton();

    void hideNpsTip();

    void hideVoiceButton();

    void onError(String key);

    void setDeviceId(String deviceId);

    /**
     * Listeners in this package, such as RockerListener and the popup item listeners, read
     * PlayerControllerView.eventCallback and silently skip their calls while it is null. Events
     * that arrive before a callback is in place are therefore lost.
     */
    void setEventCallBack(PlayerEventCallback eventCallback);

    void setPausePlayBtnEnable(boolean enable);

    void setQualityChecked(int q);

    void setRecordSelected(boolean selected);

    void setSpeedValueView(int i);

    /**
     * Same signature as LandscapePlayerUi.setTalkingState.
     */
    void setTalkingState(PlayerState playerState);

    void setViewEnable(boolean b);

    void setViewVisible(int visibility);

    void setBtnEnable(boolean landscapeMode);

    void showMobileControls();

    void hideMobileControls();

    void showDeviceOfflineView();

    void resetViews();

    void showBatteryLevel(int percentage);

    void setSpeedLevel(int tipResId);

    void showTalkingState(PlayerState state, PlayerState state2, boolean animate);

    void showTitle(String subtitle, boolean testMode);

    void showRecordList(List<CloudRecordInfo> recordList, long currentDay, boolean recordMode, float pointPerMs, int selectedIndex);

    void setControlsVisible(boolean show);

    /**
     * This returns a size, as opposed to showProgress(int, int), which moves the marker to a given
     * point.
     */
    int getPtzPositionViewHeight();

    /**
     * PtzPositionView.getViewWidth computes a size of this kind as frame width minus icon width,
     * which is the range a marker x offset can take while the icon stays inside the frame.
     */
    int getPtzPositionViewWidth();

    void setFullscreenLayout(boolean fullscreenLayout, boolean talking);

    void setPlaybackState(boolean isRecording, int pointsDelta);

    void setPlaybackTime(boolean isRecording, int pointsDelta, long timestamp);

    void setLoading(boolean status);

    void setAudioState(boolean enabled, boolean muted);

    void setRecording(boolean show);

    void setPtzState(boolean enabled, boolean locked);

    void setBatteryIcon(int icon);

    void setStatusText(String text);

    void setNpsVisible(boolean visible);

    void showProgress(int progress, int sideInPixels);

    void showErrorTip(String tip);

    void hideTopBar();
}
