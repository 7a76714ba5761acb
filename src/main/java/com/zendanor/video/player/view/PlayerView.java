/*
 * Command contract for device playback, extending PresenterMarker. VideoPresenter is the shown
 * implementation. It forwards nearly every method to a BasePlayer method with a different name, so
 * read that mapping to learn what each call triggers. The queries at the end return values
 * straight from the player.
 */
package com.zendanor.video.player.view;

import com.velravik.player.bean.CloudRecordItem;
import com.velravik.player.bean.MultiChannelDevice;
import com.velravik.player.bean.SdRecordDevice;
import com.velravik.player.listener.PlayerState;
import com.velravik.player.video.FrameCallback;
import com.velravik.player.window.ScreenType;
import com.velravik.sdk.device.constant.FlipType;
import com.velravik.sdk.platform.entity.device.Device;
import com.zendanor.video.marker.PresenterMarker;
import com.zendanor.video.constants.DeviceType2;

import java.util.List;

/**
 * Description: 设备播放控制器
 */
public interface PlayerView extends PresenterMarker {
    void cancelLoading();

    void setStatusListener(FrameCallback statusListener);

    void setFlags(boolean param1, boolean param2, boolean param3);

    void setFlipType(FlipType flipType);

    void setFullscreen(boolean param1, boolean param2);

    void setZoomEnabled(boolean param1, float scale);

    void setVideoWindowZoom(boolean hasZoom, float scale, ScreenType screenType);

    void setMute(boolean isMute);

    void showAdvancedWindow(boolean hasZoom, float scale, ScreenType screenType, List<Device> deviceList);

    void setWindowListener(CloudRecordItem result);

    void setSurfaceListener(MultiChannelDevice device);

    void setGestureListener(SdRecordDevice device);

    void setScreenIndex(int flag);

    void setScale(int index, float errorCode);

    void setSizes(int[] screenSize);

    /**
     * VideoPresenter's close does not reach the player; it only drops pending main-thread posts.
     */
    void close();

    void setDeviceUrl(String path);

    void setAudioEnabled(boolean enable);

    void setRecordState(boolean autoPlay, boolean isLive);

    void setDeviceListener(DeviceType2 deviceListener);

    void startPlay();

    void setDevicePath(String path);

    void addStateListener(PlayerState info);

    void setHardwareDecode(boolean hardwareDecode);

    void setProgress(int percent);

    void resume();

    void setLooping(boolean enable);

    void stopPlay();

    /**
     * In VideoPresenter this becomes setRecordState with isLive fixed to true.
     */
    void setLowDelay(boolean autoPlay);

    void hide();

    void setCloudUrl(String format);

    void setSnapshotEnabled(boolean autoPlay);

    void startRecord();

    void setSnapshotPath(String path);

    void showControls();

    /**
     * VideoPresenter also pauses the control view after forwarding this.
     */
    void setAudioPath(String path);

    void hideControls();

    void retry();

    void onStop();

    void start();

    void setRecordPath(String path);

    void setLiveUrl(String url);

    void onComplete();

    void clearSurface();

    void setPlaybackUrl(String path);

    void enableGesture();

    void showPreview();

    void syncTime();

    void setLoadingVisible();

    void restartPlay();

    /**
     * VideoPresenter answers these three queries from isSeekable, getPlayerState and
     * getPlaybackSpeed.
     */
    boolean isPlaying();

    int getCurrentPosition();

    int getDuration();

    void pause();

    void prepare();

    void release();

    /**
     * VideoPresenter passes the value unchanged to the player's seekTo.
     */
    void seekTo(int position);

    void setData(String data);
}
