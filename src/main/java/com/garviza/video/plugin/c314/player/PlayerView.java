/*
 * Declares the contract for a video player view. It covers starting, pausing, resuming, stopping
 * and replaying at a time; talk start and stop with boolean results; rocker direction input; speed
 * and level values; full-screen and landscape switching; and messages, tips and the loading state.
 * It also has lifecycle hooks for resume, pause, configuration change, destroy and release. Modes
 * are expressed through PlayerPresenter.PlayerMode and player state through PlayerState.
 */
package com.garviza.video.plugin.c314.player;

import android.annotation.TargetApi;
import android.content.res.Configuration;
import android.view.View;

import com.velravik.player.listener.PlayerState;
import com.zendanor.video.cloud.model.CloudInfo;
import com.zendanor.video.constants.DeviceType2;
import com.zendanor.video.snap.playback.PlaybackState;
import com.zendanor.video.widget.RockerView;

public interface PlayerView {

    void startVideo();

    void pauseVideo();

    @TargetApi(23)
    void checkOverlayPermission();

    boolean isTalkEnabled();

    boolean stopTalk();

    void setLevelValue(int level, float value);

    void rePlayVideo(long time);

    void attachView(View view);

    void setDeviceType(DeviceType2 deviceType);

    void setCloudInfo(CloudInfo cloudInfo);

    void setRecordInfo(PlaybackState state);

    /**
     * Takes a boxed Long, so callers can pass null; an implementation must check for that before
     * unboxing.
     */
    void setTimestamp(Long timestamp);

    void setTag(Object tag);

    void setSoundEnabled(boolean running);

    void setPlayControls(boolean pauseEnabled, boolean playEnabled);

    boolean isPlayerMode(PlayerPresenter.PlayerMode mode);

    void onRockerDirection(RockerView.RockerDirection direction);

    void showMessage(String message);

    void onStateChanged(boolean success, boolean running);

    void onPlayerState(PlayerState state);

    void setLoading(boolean show);

    void startPlayback();

    void setReplay(boolean replay);

    void stopVideo();

    void setLandscape(boolean landscape);

    void showDeviceName(String deviceName);

    void setTalkEnabled(boolean talkEnabled);

    void setSpeedValue(int speed);

    void showErrorMessage(String errorMsg);

    void setFullScreen(boolean isFullScreen);

    void updateData(String data);

    void showTip(String message);

    boolean isTalking();

    void disableHalfScreen();

    void disableFullScreen();

    void onConfigurationChanged(Configuration newConfig);

    void onDestroy();

    void onPause();

    void onResume();

    PlayerPresenter.PlayerMode getPlayerMode();

    void prepare();

    void onDestroyView();

    void release();

    void resumeVideo();

    void setBtnEnable(boolean running);

    void setData(String data);

    void setDeviceId(String deviceId);

    void setPausePlayBtnEnable(boolean enabled);

    void setTalkingState(PlayerState state);

    PlayerState getPlayerState();

    void exitFullScreen();

    void destroy();

    boolean startTalk();
}
