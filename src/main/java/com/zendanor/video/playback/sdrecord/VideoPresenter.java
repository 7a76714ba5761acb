/*
 * Bridges a playback view and a BasePlayer, which is built as a VideoControlManager. Each command
 * coming through PlayerView is forwarded one-to-one to the manager, usually to a method whose name
 * differs from the caller's. In the other direction, the presenter registers itself as the
 * manager's status, event and record listener. Most of those callbacks are wrapped in small
 * Runnables and posted to a main-looper Handler; each Runnable calls the view only if it
 * implements the matching view interface. close drops posts still pending. Static helpers format
 * second and millisecond counts as clock strings.
 */
package com.zendanor.video.playback.sdrecord;

import android.os.Handler;
import android.os.Looper;

import com.velravik.player.SPlayer;
import com.velravik.player.bean.CloudRecordItem;
import com.velravik.player.bean.MultiChannelDevice;
import com.velravik.player.bean.SdRecordDevice;
import com.velravik.player.listener.PlayerState;
import com.velravik.player.video.FrameCallback;
import com.velravik.player.window.ScreenType;
import com.velravik.sdk.device.constant.FlipType;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.utils.LogUtil;
import com.zendanor.video.marker.ViewMarker;
import com.zendanor.video.callback.ControlCallback;
import com.zendanor.video.callback.DeviceStateCallback;
import com.zendanor.video.callback.FlipCallback;
import com.zendanor.video.player.BasePlayer;
import com.zendanor.video.cloud.control.VideoControlManager;
import com.zendanor.video.constants.DeviceType2;
import com.zendanor.video.player.view.PlayerView;
import com.zendanor.video.playback.view.FlipView;
import com.zendanor.video.playback.view.PlayerControlView;
import com.zendanor.video.playback.view.StatusView;

import java.util.List;

/**
 * Implements the PlayerView commands plus the three callback interfaces the manager reports
 * through.
 */
public class VideoPresenter implements PlayerView, DeviceStateCallback, ControlCallback, FlipCallback {
    private static final String TAG = "VideoPresenter";
    /**
     * Set only when the constructor's view implements PlayerControlView, and null otherwise, which
     * every user checks. It is package-visible so the posted Runnables can read it.
     */
    PlayerControlView playerCallback;
    /**
     * Same rule for StatusView. PlayerProgressRunnable and onStart read it.
     */
    StatusView recordCallback;
    private FlipView flipCallback;
    /**
     * The BasePlayer every command is sent to. It is assigned only in the constructors.
     */
    private BasePlayer presenter;
    /**
     * Created lazily by mainHandler on the main looper. close clears it, and a later callback
     * creates a fresh one.
     */
    private Handler handler;

    @Override
    public void setStatusListener(FrameCallback statusListener) {
        this.presenter.onPlayerEvent(statusListener);
    }

    @Override
    public void setFlags(boolean param1, boolean param2, boolean param3) {
        this.presenter.onToggleAll(param1, param2, param3);
    }

    @Override
    public void setFlipType(FlipType flipType) {
        this.presenter.onFlipChanged(flipType);
    }

    @Override
    public void setFullscreen(boolean param1, boolean param2) {
        this.presenter.onFlagsChanged(param1, param2);
    }

    @Override
    public void setZoomEnabled(boolean param1, float scale) {
        this.presenter.onVolumeChanged(param1, scale);
    }

    @Override
    public void setVideoWindowZoom(boolean enable, float zoomFactor, ScreenType screenType) {
        this.presenter.onWindowChanged(enable, zoomFactor, screenType);
    }

    @Override
    public void setMute(boolean isMute) {
        // setMute forwards to onLoadingChanged. Like most commands here, the target's name does
        // not match the caller's, so check the BasePlayer method before editing a mapping.
        this.presenter.onLoadingChanged(isMute);
    }

    @Override
    public void showAdvancedWindow(boolean param1, float param2, ScreenType screenType, List<Device> deviceList) {
        this.presenter.onWindowDevicesChanged(param1, param2, screenType, deviceList);
    }

    @Override
    public void setWindowListener(CloudRecordItem windowListener) {
        this.presenter.onAudioParams(windowListener);
    }

    @Override
    public void setSurfaceListener(MultiChannelDevice surfaceListener) {
        this.presenter.onPlaybackStateChanged(surfaceListener);
    }

    @Override
    public void setGestureListener(SdRecordDevice gestureListener) {
        this.presenter.onVideoParams(gestureListener);
    }

    @Override
    public void setScreenIndex(int screenIndex) {
        this.presenter.onQualityChanged(screenIndex);
    }

    @Override
    public void setScale(int errorCode, float volume) {
        this.presenter.onScaleChanged(errorCode, volume);
    }

    @Override
    public void setSizes(int[] sizes) {
        this.presenter.onSizeChanged(sizes);
    }

    /**
     * Removes every Runnable still queued, so no view update posted before close runs afterwards,
     * then drops the handler. The manager itself is not told. Callbacks that arrive later post
     * through a new handler.
     */
    @Override
    public void close() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    public void setDeviceUrl(String path) {
        this.presenter.onTitleChanged(path);
    }

    @Override
    public void setAudioEnabled(boolean enable) {
        this.presenter.onFullScreenChanged(enable);
    }

    @Override
    public void setRecordState(boolean autoPlay, boolean isLive) {
        this.presenter.onToggle(autoPlay, isLive);
    }

    @Override
    public void setDeviceListener(DeviceType2 deviceListener) {
        this.presenter.onConfigCleared(deviceListener);
    }

    @Override
    public void startPlay() {
        // startPlay reaches the manager as onStop.
        this.presenter.onStop();
    }

    @Override
    public void setDevicePath(String path) {
        this.presenter.onSnapshotSaved(path);
    }

    @Override
    public void addStateListener(PlayerState info) {
        this.presenter.onPlayerStatus(info);
    }

    @Override
    public void setHardwareDecode(boolean hardwareDecode) {
        this.presenter.onSoundChanged(hardwareDecode);
    }

    /**
     * Ignores both arguments; this callback never reaches the view.
     */
    @Override
    public void onMessage(PlayerState info, String message) {
    }

    @Override
    public void setProgress(int percent) {
        this.presenter.onLayoutChanged(percent);
    }

    /**
     * Posting moves the view update onto the main thread, whatever thread calls this; the id and
     * state are logged first.
     */
    @Override
    public void onEvent(String id, PlayerState state) {
        LogUtil.d(TAG, "onVideoStateChange id = " + id + " state = " + state);
        mainHandler().post(new PlayStateRunnable(this, id, state));
    }

    /**
     * The Handler targets the main looper explicitly, so it works even when first requested from a
     * worker thread.
     */
    @androidx.annotation.NonNull
    private Handler mainHandler() {
        if (null == handler) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    @Override
    public void resume() {
        this.presenter.onNetworkChanged();
    }

    @Override
    public void setLooping(boolean param1) {
        this.presenter.onPreviewChanged(param1);
    }

    @Override
    public void stopPlay() {
        // stopPlay reaches the manager as onLoginSuccess.
        this.presenter.onLoginSuccess();
    }

    @Override
    public void setLowDelay(boolean autoPlay) {
        // Same as setRecordState(autoPlay, true), so the manager's onToggle always gets true as
        // its second argument here.
        setRecordState(autoPlay, true);
    }

    @Override
    public void hide() {
        this.presenter.onRecordStop();
    }

    @Override
    public void setCloudUrl(String format) {
        // The player reports its result through ForwardLoadingCallback, which decides between
        // setArguments and hideWatchers.
        this.presenter.onDataReceived(format, new ForwardLoadingCallback(this));

    }

    /**
     * The seconds are formatted later, on the main thread, inside PlayerStateChangeRunnable.
     */
    @Override
    public void onError(PlayerState state, int timeSecs, String message) {
        mainHandler().post(new PlayerStateChangeRunnable(this, state, timeSecs, message));
    }

    @Override
    public void setSnapshotEnabled(boolean autoPlay) {
        this.presenter.onRecordingChanged(autoPlay);
    }

    @Override
    public void startRecord() {
        this.presenter.onRecordStart();
    }

    @Override
    public void setSnapshotPath(String path) {
        // Hands the manager the path and a new TrafficMonitorListener bound to this presenter.
        this.presenter.onTrafficUpdate(path, new TrafficMonitorListener(this));
    }

    @Override
    public void showControls() {
        this.presenter.onPlayStart();
    }

    /**
     * Forwards to the manager first, then pauses the control view directly on the calling thread
     * if one is attached.
     */
    @Override
    public void setAudioPath(String path) {
        this.presenter.onAddressChanged(path);
        if (null != playerCallback) {
            playerCallback.pause();
        }
    }

    @Override
    public void onConnected(PlayerState state) {
        // Delivered on the main thread through PlayerStartRunnable.
        mainHandler().post(new PlayerStartRunnable(this, state));
    }

    @Override
    public void hideControls() {
        this.presenter.onPause();
    }

    @Override
    public void retry() {
        this.presenter.onLogout();
    }

    @Override
    public void onStop() {
        this.presenter.onForeground();
    }

    @Override
    public void start() {
        this.presenter.onPrepare();
    }

    @Override
    public void setRecordPath(String path) {
        this.presenter.onMessage(path);
    }

    @Override
    public void setLiveUrl(String url) {
        this.presenter.onNameChanged(url);
    }

    @Override
    public void clearSurface() {
        this.presenter.onBackground();
    }

    /**
     * Delegates with naloParams false, so the manager is built without a device list.
     */
    public VideoPresenter(ViewMarker view, DeviceType2 type, SPlayer player) {
        this(view, type, player, false);
    }

    /**
     * Delegates with recording false and the given device list.
     */
    public VideoPresenter(ViewMarker view, DeviceType2 type, SPlayer player, List<Device> devices) {
        this(view, type, player, false, devices);
    }

    /**
     * The view is tested against each of the three view interfaces separately, so one object can
     * fill any of the fields. The fields are set before the manager gets this presenter as a
     * listener, so any callback it makes already sees them.
     */
    public VideoPresenter(ViewMarker view, DeviceType2 type, SPlayer player, boolean naloParams) {
        if (view instanceof PlayerControlView) {
            playerCallback = (PlayerControlView) view;
        }

        if (view instanceof StatusView) {
            recordCallback = (StatusView) view;
        }

        if (view instanceof FlipView) {
            flipCallback = (FlipView) view;
        }

        presenter = new VideoControlManager(type, player, naloParams);
        presenter.setStatusListener(this);
        presenter.setEventListener(this);
        presenter.setRecordListener(this);
    }

    /**
     * Same wiring as the other main constructor; only the VideoControlManager constructor differs,
     * since it also takes the device list.
     */
    public VideoPresenter(ViewMarker view, DeviceType2 type, SPlayer player, boolean recording, List<Device> devices) {
        if (view instanceof PlayerControlView) {
            playerCallback = (PlayerControlView) view;
        }

        if (view instanceof StatusView) {
            recordCallback = (StatusView) view;
        }

        if (view instanceof FlipView) {
            flipCallback = (FlipView) view;
        }

        presenter = new VideoControlManager(type, player, recording, devices);
        presenter.setStatusListener(this);
        presenter.setEventListener(this);
        presenter.setRecordListener(this);
    }

    @Override
    public void cancelLoading() {
        presenter.onBufferEnd();
    }

    @Override
    public void onClosed(PlayerState state) {
        // Delivered on the main thread through PlayerErrorRunnable, which calls removePlayer.
        mainHandler().post(new PlayerErrorRunnable(this, state));
    }

    @Override
    public void onCommand(String path, int width) {
        // The path and int reach the status view's showMessage as message and code, on the main
        // thread.
        mainHandler().post(new PlayerProgressRunnable(this, path, width));
    }

    @Override
    public void enableGesture() {
        this.presenter.onLowMemory();
    }

    @Override
    public void showPreview() {
        this.presenter.onPlayStop();
    }

    @Override
    public void syncTime() {
        this.presenter.onRefresh();
    }

    @Override
    public void setLoadingVisible() {
        this.presenter.onBufferStart();
    }

    @Override
    public void restartPlay() {
        this.presenter.onReady();
    }

    @Override
    public boolean isPlaying() {
        // isPlaying answers from the manager's isSeekable.
        return this.presenter.isSeekable();
    }

    @Override
    public int getCurrentPosition() {
        // The current position comes from getPlayerState.
        return this.presenter.getPlayerState();
    }

    @Override
    public int getDuration() {
        // The duration comes from getPlaybackSpeed.
        return this.presenter.getPlaybackSpeed();
    }

    @Override
    public void pause() {
        // pause reaches the manager as onDestroy.
        this.presenter.onDestroy();
    }

    @Override
    public void prepare() {
        this.presenter.onAttach();
    }

    @Override
    public void onComplete() {
        this.presenter.onCloseSession();
    }

    @Override
    public void release() {
        this.presenter.onDetach();
    }

    @Override
    public void setPlaybackUrl(String path) {
        this.presenter.onError(path);
    }

    @Override
    public void seekTo(int errorCode) {
        this.presenter.seekTo(errorCode);
    }

    /**
     * Unlike the posting callbacks, this calls the flip view directly on the caller's thread.
     * Nothing happens without a FlipView.
     */
    @Override
    public void onFlipChanged(FlipType flipType) {
        if (null != flipCallback) {
            flipCallback.setFlipType(flipType);
        }
    }

    @Override
    public void setData(String data) {
        this.presenter.setDeviceId(data);
    }

    /**
     * Also runs on the caller's thread, calling onFinish on the status view when one is attached.
     */
    @Override
    public void onStart() {
        if (null != recordCallback) {
            recordCallback.onFinish();
        }
    }

    /**
     * Formats seconds as HH:MM:SS, padding each part to two digits. Hours are not wrapped, so
     * 360000 gives 100:00:00. For 3725: 5 seconds, 62 total minutes, 1 hour and 2 minutes, giving
     * 01:02:05.
     */
    public static String formatTimeFull(int timeSecs) {
        int secs = timeSecs % 60;
        int totalMins = timeSecs / 60;
        int hours = totalMins / 60;
        int mins = totalMins % 60;
        String strHour = (hours >= 10 ? "" : "0") + hours;
        String strTotalMins = (totalMins >= 10 ? "" : "0") + totalMins;
        String strMinute = (mins >= 10 ? "" : "0") + mins;
        String strSecond = (secs >= 10 ? "" : "0") + secs;
        return strHour + ":" + strMinute + ":" + strSecond;
    }

    /**
     * Takes milliseconds, drops the sub-second part and wraps hours at 24. It returns MM:SS when
     * the wrapped hours are zero: 125000 gives 02:05, 3725000 gives 01:02:05, 90061000 (25 h 1 min
     * 1 s) gives 01:01:01, and exactly 86400000 gives 00:00.
     */
    public static String formatDuration(int timeMs) {
        int totalSeconds = timeMs / 1000;
        int minutes = totalSeconds / 60;
        int hours = minutes / 60;
        int seconds = totalSeconds % 60;
        minutes %= 60;
        hours %= 24;
        String strHour = (hours >= 10 ? "" : "0") + hours;
        String strMinute = (minutes >= 10 ? "" : "0") + minutes;
        String strSecond = (seconds >= 10 ? "" : "0") + seconds;
        if (hours > 0) {
            return strHour + ":" + strMinute + ":" + strSecond;
        } else {
            return strMinute + ":" + strSecond;
        }
    }

    /**
     * Same HH:MM:SS layout as formatTimeFull, built from hours and the remainder of 3600: 45296
     * gives 12:34:56 and 65 gives 00:01:05.
     */
    public static String formatHourMinSec(int timeSecs) {
        int hours = timeSecs / 3600;
        int remainder = timeSecs % 3600;
        int minutes = remainder / 60;
        int seconds = remainder % 60;
        StringBuilder sb = new StringBuilder();
        if (10 > hours) {
            sb.append("0");
        }
        sb.append(hours);
        sb.append(":");
        if (10 > minutes) {
            // Appending the int 0 writes the same character as the string "0" used for hours.
            sb.append(0);
        }
        sb.append(minutes);
        sb.append(":");
        if (10 > seconds) {
            sb.append(0);
        }
        sb.append(seconds);
        return sb.toString();
    }

}
