/*
 * Declares what a landscape player screen offers: PTZ controls, position and commands; talk state;
 * playback range, progress and info; player status and mode from PlayerPresenter; and device
 * status and info. It also covers launching intents and services and exposing its Activity. Only
 * signatures are given, so all behaviour lies with the implementers.
 */
package com.garviza.video.plugin.camera.player.view;

import android.app.Activity;
import android.content.Intent;

import com.garviza.video.plugin.c314.player.PlayerPresenter;
import com.velravik.player.listener.PlayerState;
import com.velravik.sdk.device.constant.PTZ;
import com.zendanor.video.marker.ViewMarker;
import com.zendanor.video.widget.RockerView;

/**
 * This is the landscape player screen contract. Because it extends ViewMarker, an implementer
 * must satisfy both types.
 */
public interface LandscapePlayerUi extends ViewMarker {
    void showCloudOverlay();

    void hidePtzControls();

    void showPtzControls();

    void enableTalk();

    void disableTalk();

    void toggleTalk();

    void setPtzPosition(int ptzPositionX, int ptzPositionY, int smallStepSize);

    void setTimeRange(long startTime, long endTime);

    /**
     * Takes the full playback snapshot in one call, while setPlaybackProgress takes only progress,
     * total duration and a playing flag.
     */
    void updatePlaybackInfo(long currentMillis, long startTime, long delta, boolean isPaused, int speedLevel, long totalDurationMillis);

    void setPlaybackProgress(long progress, long totalDuration, boolean isPlaying);

    void launchIntent(Intent intent);

    void setPlayerStatus(PlayerPresenter.PlayerStatus status);

    void setPlayerMode(PlayerPresenter.PlayerMode mode);

    void setPtzCommand(PTZ ptzCommand);

    void onDirectionChange(RockerView.RockerDirection direction);

    void setDeviceStatus(String deviceId, PlayerState state);

    void setDeviceInfo(String deviceName, String userAccount);

    /**
     * Same signature as PlayerControllerUi.setLoading, and setControlsVisible and setTalkingState
     * also match there, so one class can implement both interfaces without clashes.
     */
    void setLoading(boolean status);

    void startServiceIntent(Intent intent);

    void sendPtzCommand(PTZ direction);

    void setPtzEnabled(boolean enabled);

    void setControlsVisible(boolean visible);

    void setAudioEnabled(boolean enabled);

    void setCaptureEnabled(boolean enabled);

    void refreshUi();

    Activity getActivity();

    /**
     * Same name and int type as PlayerEventCallback.setSpeedIndex, which
     * SpeedPopupItemClickListener fills with a popup index from 0 to 100.
     */
    void setSpeedIndex(int selectedIndex);

    void setQualityIndex(int i);

    void onClickNps();

    void setTalkingState(PlayerState state);

    void pausePlayback();

    void resumePlayback();

    void setTitle(String str);
}
