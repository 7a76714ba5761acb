/*
 * Abstract base for the video players. It holds the device, channel, token and URL data a player
 * works with, the listeners it reports to, and a large set of playback, recording, window and
 * lifecycle hooks that do nothing by default. A concrete player overrides only the hooks it
 * handles and must implement onPlayerStatus. It also runs a progress clock: startProgressTimer
 * schedules a ProgressTimerTask that raises elapsedSeconds and sends it to statusListener each
 * second, and stopProgressTimer cancels it and zeroes the count.
 */
package com.zendanor.video.player;

import com.velravik.player.SPlayer;
import com.velravik.player.bean.ChannelDevice;
import com.velravik.player.bean.CloudRecordItem;
import com.velravik.player.bean.LocalRecord;
import com.velravik.player.bean.MultiChannelDevice;
import com.velravik.player.bean.SdRecordDevice;
import com.velravik.player.listener.PlayerState;
import com.velravik.player.video.FrameCallback;
import com.velravik.player.video.UniqueId;
import com.velravik.player.window.ScreenType;
import com.velravik.sdk.device.constant.FlipType;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.platform.entity.v3.PushMsg;
import com.velravik.video.controller.TrafficMonitorHelper;
import com.zendanor.video.data.bean.BasePlayerSlots;
import com.zendanor.video.callback.ControlCallback;
import com.zendanor.video.callback.DeviceStateCallback;
import com.zendanor.video.callback.FlipCallback;
import com.zendanor.video.callback.PlayerCallback;
import com.zendanor.video.callback.PlayerEventCallback;
import com.zendanor.video.callback.PermissionCallback;
import com.zendanor.video.constants.DeviceType2;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public abstract class BasePlayer {
    protected boolean started;
    protected ChannelProvider channelProvider;
    protected BasePlayerSlots channel;
    protected DeviceStateCallback statusListener;
    protected ControlCallback eventListener;
    /**
     * Unlike the protected fields, this field and a few others below are public, so code outside
     * the package and the subclasses can read or replace them directly.
     */
    public PlayerCallback dataListener;
    protected PlayerEventCallback sessionListener;
    public FlipCallback recordListener;
    protected LocalRecord displayParams;
    public SPlayer sdkPlayer;
    protected CloudRecordItem audioParams;
    protected SdRecordDevice videoParams;
    protected int[] videoSize;
    protected ChannelDevice renderSettings;
    protected MultiChannelDevice playbackState;
    protected String token;
    protected String deviceUid;
    protected String url;
    protected DeviceType2 playerConfig;
    protected UniqueId sdStatus;
    public boolean recording;
    protected Device device;
    public String deviceId;

    public void setSessionListener(PlayerEventCallback listener) {
        this.sessionListener = listener;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * Each of these hooks has an empty body, so calling one on a subclass that does not override
     * it does nothing. Subclasses override only the events they care about.
     */
    public void onPlayStart() {}
    public void onPlayStop() {}
    public void onPause() {}
    public void onResume() {}
    public void onReady() {}
    public void onScaleChanged(int index, float scale) {}
    public void onTimestamp(long timestamp) {}
    public void onFrameInfo(long timestamp, int type) {}
    public void onVideoFrame(long time, int type, int value, long extra, boolean flag) {}
    public void onPlaybackRange(long start, long end, int type) {}
    public void onPlayerEvent(FrameCallback callback) {}
    public void onAudioParams(CloudRecordItem item) {}
    public void onPlaybackStateChanged(MultiChannelDevice device) {}
    public void onVideoParams(SdRecordDevice device) {}
    /**
     * The only abstract member, so every concrete player must decide how to react to player state
     * changes.
     */
    public abstract void onPlayerStatus(PlayerState state);

    public void onFlipChanged(FlipType type) {}
    public void onPushMessage(PushMsg msg, int index) {}
    public void onConfigChanged(DeviceType2 config) {}
    public void onMessage(String message) {}
    public void onTrafficUpdate(String id, TrafficMonitorHelper.TrafficListener listener) {}
    public void onDataReceived(String id, PermissionCallback callback) {}
    public void onPushMessages(List<PushMsg> msgs) {}
    public void onStateChanged(boolean enabled) {}
    public void onVolumeChanged(boolean enabled, float value) {}
    public void onWindowChanged(boolean enabled, float value, ScreenType screenType) {}
    public void onWindowDevicesChanged(boolean enabled, float value, ScreenType screenType, List<Device> devices) {}
    public void onRecordStateChanged(boolean enabled, long time, int type, boolean flag, String path, int code) {}
    public void onToggle(boolean first, boolean second) {}
    public void onToggleAll(boolean first, boolean second, boolean third) {}
    public void onSizeChanged(int[] size) {}
    public void onStop() {}
    public void onSeek(long time) {}
    public void onSeekWithMode(long time, int mode) {}
    public void onConfigCleared(DeviceType2 config) {}
    public void onError(String message) {}
    public void onDevicesChanged(List<Device> devices) {}
    public void onLoadingChanged(boolean loading) {}
    public void onFlagsChanged(boolean first, boolean second) {}
    public void onBufferStart() {}
    public void onQualityChanged(int quality) {}
    public void onDurationChanged(long duration) {}
    public void onProgressChanged(long progress, int type) {}
    public void onSoundChanged(boolean enabled) {}
    public void onBufferEnd() {}
    public void seekTo(int seekTime) {}
    public void onTimeUpdate(long time) {}
    public void onNameChanged(String name) {}
    public void onFullScreenChanged(boolean fullScreen) {}
    public void onRecordStart() {}
    public void onLayoutChanged(int layout) {}
    public void onTitleChanged(String title) {}
    public void onRecordingChanged(boolean recording) {}
    public void onRecordStop() {}
    public void onOrientationChanged(int orientation) {}
    public void onAddressChanged(String address) {}
    public void onPreviewChanged(boolean preview) {}
    public void onSnapshot() {}
    public void onSnapshotSaved(String path) {}
    /**
     * Query defaults: state 0, speed 0 and not seekable, until a subclass overrides them.
     */
    public int getPlayerState() {
        return 0;
    }
    public int getPlaybackSpeed() {
        return 0;
    }
    public void onPrepare() {}
    public void onRelease() {}
    public void onReset() {}
    public boolean isSeekable() {
        return false;
    }
    public void onDestroy() {}
    public void onAttach() {}
    public void onDetach() {}

    public void onRefresh() {}
    public void onBackground() {}
    public void onForeground() {}
    public void onLowMemory() {}
    public void onNetworkChanged() {}
    public void onLoginSuccess() {}
    public void onLogout() {}
    public void onCloseSession() {}

    /**
     * Setters only store the reference and replace any earlier listener; passing null clears it.
     */
    public void setEventListener(ControlCallback listener) {
        eventListener = listener;
    }

    public void setDataListener(PlayerCallback listener) {
        dataListener = listener;
    }

    public void setRecordListener(FlipCallback listener) {
        recordListener = listener;
    }

    /**
     * statusListener must be set before startProgressTimer, because the timer task calls it every
     * second without checking for null.
     */
    public void setStatusListener(DeviceStateCallback listener) {
        statusListener = listener;
    }

    public void setChannel(BasePlayerSlots channel) {
        this.channel = channel;
    }

    /**
     * These are package-private rather than private so that ProgressTimerTask, in the same
     * package, can increment elapsedSeconds. Both references stay null while the clock is stopped.
     */
    TimerTask progressTask;
    Timer progressTimer;
    int elapsedSeconds;

    // Reports the elapsed running time to the status listener once per second.
    protected void startProgressTimer() {
        // A TimerTask can be scheduled only once, so a fresh task is created whenever
        // stopProgressTimer has cleared the previous one.
        if (progressTask == null) {
            progressTask = new ProgressTimerTask(this);
        }
        // The null check makes a second start call do nothing; scheduling the same task again
        // would throw IllegalStateException.
        if (progressTimer == null) {
            progressTimer = new Timer();
            // A zero delay means the first tick runs at once. Listeners see 1 immediately, 2 after
            // one second, 3 after two seconds, and so on.
            progressTimer.schedule(progressTask, 0, 1000);
        }
    }

    protected void stopProgressTimer() {
        // Resetting here makes the next start count from 1 again instead of continuing the old
        // total.
        elapsedSeconds = 0;
        if (progressTask != null) {
            progressTask.cancel();
            // Nulling both references is what lets startProgressTimer build a new task and timer,
            // since a cancelled Timer or TimerTask cannot be scheduled again.
            progressTask = null;
        }
        if (progressTimer != null) {
            // Cancelling the Timer also ends its background thread.
            progressTimer.cancel();
            progressTimer = null;
        }
    }
}
