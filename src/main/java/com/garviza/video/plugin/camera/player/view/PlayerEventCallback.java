/*
 * Carries user actions out of the player controls, covering playback start, pause and stop,
 * stream, speed and quality, seeking, muting, recording, screenshots, NPS and PTZ rocker moves. It
 * also lets the controls query state back, such as cloud settings, playback state, player mode and
 * whether talking, talk or recording is active.
 */
package com.garviza.video.plugin.camera.player.view;

import com.garviza.video.plugin.c314.player.PlayerPresenter;
import com.zendanor.video.cloud.model.CloudInfo;
import com.zendanor.video.calendar.ui.DateItem;
import com.zendanor.video.snap.playback.PlaybackState;
import com.zendanor.video.widget.RockerView;

public interface PlayerEventCallback {

    CloudInfo getCloudSettings();

    void onStartPlayback();

    void onPausePlayback();

    void onStopPlayback();

    PlaybackState getDeviceInfo();

    void onSwitchStream();

    void onSwitchSpeed();

    void onShowPlayerMenu();

    void onShowNps();

    void onDismissNps();

    void onPlaybackStateChanged(long curDate, long curPlayPos, long v, boolean playStat, int speedLevel, long startTimeMS);

    void onTimeRangeChanged(long startTimeSecond, long stopTimeSecond, boolean withDate);

    void onDeviceEvent(DateItem ret);

    void onDirectionChange(RockerView.RockerDirection direction);

    void seekTo(long v);

    void setMuted(boolean muted);

    void startPlayback();

    /**
     * QualityPopupItemClickListener calls this only for indexes 0 to 100, and
     * SpeedPopupItemClickListener applies the same bound to setSpeedIndex.
     */
    void setQuality(int q);

    void refreshView();

    void setLandscape(boolean b);

    void setLandscapeMode(boolean b);

    void showSubtitle(String nearestDateTime);

    void setRecordEnabled(boolean b);

    void setSpeedIndex(int selectedIndex);

    boolean isTalking();

    void onClickNps();

    PlayerPresenter.PlayerMode getPlayerMode();

    void dismissLoading();

    void stopRecording();

    void startRecording();

    /**
     * RockerListener calls this from onFinish, and RockerView's onStart has no counterpart here.
     */
    void onRockerFinish();

    boolean isTalkEnabled();

    void onWatchAgain();

    void onClickCloud();

    void onRetryCloudSign();

    void onClickRecord();

    void onClickScreenshot();

    /**
     * Gets the opposite of the current playing state: true asks to resume the playback, false to
     * pause it.
     */
    void onPauseOrResume(boolean play);

    boolean isRecording();
}
