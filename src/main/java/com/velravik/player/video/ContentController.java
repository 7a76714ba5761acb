/*
 * Routes playback commands (start, pause, resume, stop, audio, talk-back, capture) to
 * VideoController and AudioController, choosing the path by the runtime subtype of UniqueId and by
 * whether the surface object is a VideoPlayer or a MediaPlayer. Stream ids take their Device from
 * the DataSource by position, while channel, cloud, int-array and int-matrix ids use the Device
 * stored through setDevice; cloud ids also need the CloudRecordPlayback stored through
 * setCloudPlayback. init must run first because it creates both controllers, and setDisplay then
 * supplies the listener that start and error states are reported to. Callback objects such as
 * PlayerStateListener, IsPlayingSubscriber and the record-control actions are built with this
 * controller so results come back to it.
 */
package com.velravik.player.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioFormat;
import android.media.MediaPlayer;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.Velravik;
import com.velravik.sdk.cloud.player.CloudRecordPlayback;
import com.velravik.sdk.device.SdkManager;
import com.velravik.sdk.device.service.request.PlayRecordCtrlRequest;
import com.velravik.sdk.platform.constant.cloud.CloudRecordStorageType;
import com.velravik.sdk.platform.entity.cloud.CloudRecordPlayInfo;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.platform.entity.device.extend.AudioTrackExtendData;
import com.velravik.sdk.utils.ContextUtil;
import com.velravik.sdk.utils.LogUtil;
import com.velravik.sdk.utils.device.DeviceHelper;
import com.velravik.video.constant.Category;
import com.velravik.video.controller.DevicePlayHelper;
import com.velravik.player.bean.LocalRecord;
import com.velravik.player.bean.SdRecord;
import com.velravik.player.listener.PlayerEventListener;
import com.velravik.player.listener.PlayerState;

import app.player.VideoPlayer;
import app.audio.AudioControlManager;

import rx.Observable;

import java.io.IOException;

public class ContentController implements ContentApi {

    String tag = ContentController.class.getSimpleName();
    /**
     * dataSource is the play list or device list for running player.
     */
    private DataSource dataSource;
    /**
     * Null until setDisplay runs; every branch that reports STARTED, START_FAIL or IDLE
     * dereferences it, so setDisplay must come before those calls.
     */
    protected PlayerEventListener display;
    /**
     * Forwarded to startCloudPlayback; FILE_STORAGE unless setStorageType changes it.
     */
    private CloudRecordStorageType storageType = CloudRecordStorageType.FILE_STORAGE;
    /**
     * Cloud engine shared by the UserUniqueId branches of pause, resume, stop, audio and
     * startPlayback; only setCloudPlayback assigns it.
     */
    private CloudRecordPlayback cloudPlayback;
    /**
     * Used by every non-stream path (channel, SD, cloud, int-array and int-matrix audio or
     * talk-back); those paths call methods on it directly, so setDevice must have run before them.
     */
    Device device;//保留这个设备，必要时使用
    /**
     * Created in init; most video commands are delegated to it.
     */
    VideoController player;
    private AudioController audioController;
    StateCallback stateListener;

    /**
     * Must precede every other call, since setDisplay and all playback methods use the two
     * controllers created here; calling it again replaces both controllers.
     */
    public void init(DataSource dataSource, Context context) {
        this.dataSource = dataSource;
        player = new VideoController(context);
        audioController = new AudioController(context);
    }

    public void reset() {

    }

    /**
     * Delegates to DataSource.findIndexById, which returns 0 both for a match on the first item
     * and when nothing matches.
     */
    public int findIndex(UniqueId uniqueId) {
        return dataSource.findIndexById(uniqueId);
    }

    /**
     * stop() uses this for StreamUniqueId: it stops the IPC player for the Device at position
     * through stopDanaIpcPlayer. A non-Device item throws ClassCastException, and a position past
     * the end passes null as the device.
     */
    public void startDevice(UniqueId uniqueId, int position, VideoPlayer surfaceObj) {
        Device device = (Device) dataSource.getItem(position);
        player.stopDanaIpcPlayer(uniqueId, device, surfaceObj);
    }

    /**
     * Live start for a stream device: sets the surface's file path to the device id, attaches a
     * PlayerStateListener built with this controller and the id, then starts the IPC player with
     * the requested quality. A position past the end gives null from getItem, and the call then
     * fails on getDeviceId.
     */
    public void startDeviceVideo(UniqueId uniqueId, int position, VideoPlayer surfaceObj, VideoController.VideoQuality definition) {
        LogUtil.d(tag, "onStart");
        Device device = (Device) dataSource.getItem(position);
        surfaceObj.setFilePath(device.getDeviceId());
        surfaceObj.updateFilePath(true, device.getDeviceId());
        surfaceObj.setStateListener(new PlayerStateListener(this, uniqueId, surfaceObj));
        player.startDanaIpcPlayer(uniqueId, device, surfaceObj, definition);
    }

    /**
     * envSn is used as the list position; the item must be a LocalRecord. An IOException during
     * preparation is logged and reported to the display instead of being rethrown.
     */
    public void startLocalPlayer(UniqueId uniqueId, int envSn, MediaPlayer localPlayer) {
        LogUtil.e("MediaPlayer", "onStarting");
        LocalRecord record = (LocalRecord) dataSource.getItem(envSn);
        try {
            player.prepareSource(uniqueId, record, localPlayer);
        } catch (IOException e) {
            e.printStackTrace();
            LogUtil.e("MediaPlayer", e.getMessage());
            // START_FAIL is reported before IDLE, as for a failed live start.
            display.onPlayError(uniqueId, PlayerState.START_FAIL);
            display.onPlayError(uniqueId, PlayerState.IDLE);
        }
    }

    /**
     * Starts a channel stream on the stored device: sendUniqueId sets the window ids from the id,
     * then the file path is set, then the channel player starts with the data source's SourceType.
     * position is not read.
     */
    public void startChannelVideo(final UniqueId uniqueId, int position, VideoPlayer videoSurface) {
        LogUtil.d(tag, "ChannelPlayer onStarting");
        sendUniqueId(uniqueId, videoSurface);
        videoSurface.updateFilePath(true, device.getDeviceId());
        player.startChannelPlayer(uniqueId, device, dataSource.getSourceType(), videoSurface);
    }

    /**
     * Called by stop() and stopAll() for ChannelUniqueId; whether the item at position is an
     * SdRecord decides between a full SD stop and closing only the stored device's connection.
     */
    public void stopSdVideo(UniqueId uniqueId, int position, VideoPlayer surfaceObj, boolean shouldCapture, boolean closeConnImmediately) {
        Object data = dataSource.getItem(position);
        //此处应该使用uniqueId，
        if (data instanceof SdRecord) {
            SdRecord record = (SdRecord) data;
            player.stopSdPlayer(uniqueId, record, device, surfaceObj, shouldCapture, closeConnImmediately);
        } else {
            //忽略此次关闭请求，只关闭连接，如果继续进行关闭，会影响下一个
            Log.save(tag, "stopSdVideo, data source already changed, ignore and close conn instead");
            player.closeConnection(device);
        }

    }

    /**
     * Same as startVideo with a newly built default VideoQuality.
     */
    public void startWithDefaults(UniqueId uniqueId, int position, Object surfaceObj) {
        startVideo(uniqueId, position, surfaceObj, new VideoController.VideoQuality());
    }


    /**
     * Chooses the path by surface type: a VideoPlayer is handed to IsPlayingSubscriber with its
     * current active flag, a MediaPlayer goes to startLocalPlayer, and any other object, null
     * included, is ignored.
     */
    public void startVideo(UniqueId uniqueId, final int position, Object surfaceObj, VideoController.VideoQuality
            definition) {
        LogUtil.d(tag, "startVideo, uniqueId: " + uniqueId);
        if (surfaceObj instanceof VideoPlayer) {
            final VideoPlayer videoSurface = (VideoPlayer) surfaceObj;
            // IsPlayingSubscriber receives whether the surface is currently active
            Observable.just(videoSurface.isActive()).subscribe(new IsPlayingSubscriber(this, uniqueId, videoSurface, position, definition));
        } else if (surfaceObj instanceof MediaPlayer) {
            startLocalPlayer(uniqueId, position, (MediaPlayer) surfaceObj);
        }
    }

    /**
     * StreamUniqueId pauses the IPC player, UserUniqueId pauses cloud playback, ChannelUniqueId
     * sends an SD pause command, and any other id type uses pauseDanaPlayer. A MediaPlayer surface
     * is paused through VideoController whatever the id type.
     */
    public void pause(UniqueId uniqueId, Object surfaceObj) {
        LogUtil.d(tag, "onPause");
        if (surfaceObj instanceof VideoPlayer) {
            VideoPlayer videoSurface = (VideoPlayer) surfaceObj;
            if (uniqueId instanceof UniqueId.StreamUniqueId) {
                player.pauseDanaPlayer(uniqueId, videoSurface);
            } else {
                Device device = this.device;
                if (uniqueId instanceof UniqueId.UserUniqueId) {
                    // Both the cloud engine and the stored device are needed; without either one
                    // the pause is only logged.
                    if (cloudPlayback != null && device != null) {
                        cloudPlayback.pause();
                        DevicePlayHelper.getInstance().pausePlaybackAll(this.device.getDeviceId());
                    } else {
                        Log.save(tag, "pause failed, err=(mCloudPlayer == null || mPlayDevice == null)");
                    }

                } else if (uniqueId instanceof UniqueId.ChannelUniqueId) {
                    pauseRecord(uniqueId, videoSurface);
                } else {

                    player.pauseDanaPlayer(uniqueId, videoSurface);
                }
            }
        } else if (surfaceObj instanceof MediaPlayer) {
            MediaPlayer player = (MediaPlayer) surfaceObj;
            this.player.pausePlayer(uniqueId, player);
        }
    }

    /**
     * Mirrors pause. The UserUniqueId branch calls cloudPlayback and this.device without checking
     * for null, so setCloudPlayback and setDevice must have run before it.
     */
    public void resume(UniqueId uniqueId, Object surfaceObj) {
        LogUtil.d(tag, "onResume");
        if (surfaceObj instanceof VideoPlayer) {
            VideoPlayer videoSurface = (VideoPlayer) surfaceObj;
            if (uniqueId instanceof UniqueId.StreamUniqueId) {
                player.resumeDanaPlayer(uniqueId, videoSurface);
            } else {
                Device device = this.device;
                if (uniqueId instanceof UniqueId.UserUniqueId) {
                    cloudPlayback.resume();
                    DevicePlayHelper.getInstance().pauseAll(this.device.getDeviceId());
                } else if (uniqueId instanceof UniqueId.ChannelUniqueId) {
                    resumeRecord(uniqueId, videoSurface);
                } else {
                    player.resumeDanaPlayer(uniqueId, videoSurface);
                }
            }
        } else if (surfaceObj instanceof MediaPlayer) {
            MediaPlayer player = (MediaPlayer) surfaceObj;
            this.player.resumePlayer(uniqueId, player);
        }
    }

    /**
     * Single-window stop. StreamUniqueId goes through startDevice and ignores both flags;
     * UserUniqueId and ChannelUniqueId always pass true for immediate close whatever
     * closeConnImmediately is; other ids pass the caller's flags to stopDanaPlayer. A MediaPlayer
     * is released and IDLE is reported.
     */
    public void stop(UniqueId uniqueId, int position, Object surfaceObj, boolean shouldCapture, boolean
            closeConnImmediately) {
        if (surfaceObj instanceof VideoPlayer) {
            VideoPlayer videoSurface = (VideoPlayer) surfaceObj;
            if (uniqueId instanceof UniqueId.StreamUniqueId) {
                startDevice(uniqueId, position, videoSurface);
            } else {
                Device device = this.device;
                if (uniqueId instanceof UniqueId.UserUniqueId) {
                    stopCloudVideo(uniqueId, videoSurface, device, true);
                } else if (uniqueId instanceof UniqueId.ChannelUniqueId) {
                    stopSdVideo(uniqueId, position, videoSurface, shouldCapture, true);
                } else {
                    player.stopDanaPlayer(uniqueId, device, videoSurface, shouldCapture, closeConnImmediately);
                }
            }
        } else if (surfaceObj instanceof MediaPlayer) {
            MediaPlayer player = (MediaPlayer) surfaceObj;
            this.player.releasePlayer(uniqueId, player);
            display.onPlayError(uniqueId, PlayerState.IDLE);
        }
    }

    /**
     * Like stop, but immediately reaches the cloud and SD stops and capturedPaused reaches the IPC
     * and default paths, so the caller chooses how connections are closed; a StreamUniqueId
     * resolves its Device through stopIPCVideo.
     */
    public void stopAll(UniqueId uniqueId, int position, Object surfaceObj, boolean shouldCapture, boolean
            capturedPaused, boolean immediately) {
        LogUtil.d(tag, "onStop");
        if (surfaceObj instanceof VideoPlayer) {
            VideoPlayer videoPlayer = (VideoPlayer) surfaceObj;
            if (uniqueId instanceof UniqueId.StreamUniqueId) {
                stopIPCVideo(uniqueId, position, videoPlayer, shouldCapture, capturedPaused);
            } else {
                Device device = this.device;
                if (uniqueId instanceof UniqueId.UserUniqueId) {
                    stopCloudVideo(uniqueId, videoPlayer, device, immediately);
                } else if (uniqueId instanceof UniqueId.ChannelUniqueId) {
                    stopSdVideo(uniqueId, position, videoPlayer, shouldCapture, immediately);
                } else {
                    player.stopDanaPlayer(uniqueId, device, videoPlayer, shouldCapture, capturedPaused);
                }
            }
        } else if (surfaceObj instanceof MediaPlayer) {
            MediaPlayer player = (MediaPlayer) surfaceObj;
            this.player.releasePlayer(uniqueId, player);
            display.onPlayError(uniqueId, PlayerState.IDLE);
        }
    }

    /**
     * Checks the item type before casting, so a non-Device entry is only logged instead of
     * throwing.
     */
    public void stopIPCVideo(UniqueId uniqueId, int position, VideoPlayer surfaceObj, boolean
            shouldCapture, boolean capturedPaused) {
        if (dataSource.getItem(position) instanceof Device) {
            Device data = (Device) dataSource.getItem(position);
            player.stopDanaPlayer(uniqueId, data, surfaceObj, shouldCapture, capturedPaused);
        } else {
            LogUtil.s(tag, "ContentController stopIPCVideo cast error");
        }
    }

    /**
     * Does nothing when device is null. Order: release the helper's CLOUD_VIDEO resources for the
     * device, stop the cloud engine, then stop the cloud player on the surface; cloudPlayback must
     * already be set.
     */
    public void stopCloudVideo(UniqueId uniqueId, VideoPlayer surfaceObj, Device device, boolean immediately) {
        if (device == null) {
            return;
        }
        DevicePlayHelper.getInstance().release(Category.CLOUD_VIDEO, device.getDeviceId());
        cloudPlayback.stop();
        player.stopCloudPlayer(uniqueId, device, surfaceObj, immediately);
    }

    public void startRecording(UniqueId uniqueId, final String path, final VideoPlayer videoSurface) {
        player.startRecording(uniqueId, path, videoSurface);
    }

    public void recordVideo(UniqueId uniqueId, boolean record, boolean save, String path, VideoPlayer videoSurface) {
        player.captureFrame(uniqueId, record, save, path, videoSurface);
    }

    public Bitmap captureFrame(VideoPlayer videoPlayer) {
        return player.getSnapshot(videoPlayer);
    }

    public void capturePausedFrame(UniqueId uniqueId, VideoPlayer videoPlayer) {
        player.capturePausedFrame(uniqueId, videoPlayer);
    }

    /**
     * Installs the frame callback as AudioController's audio listener.
     */
    public void setAudioFormat(FrameCallback callback) {
        audioController.setAudioListener(callback);
    }

    /**
     * Sends a record-control command for channel 1 with action 2 to the stored device, after
     * calling the helper's pauseAll for that device id. Both the success and failure actions run
     * on the Android main thread because of observeOn.
     */
    private void resumeRecord(UniqueId uniqueId, VideoPlayer display) {
        PlayRecordCtrlRequest request = new PlayRecordCtrlRequest();
        request.setCh_no(1);
        request.setAction(2);
        DevicePlayHelper.getInstance().pauseAll(device.getDeviceId());

        Velravik.get().getDeviceSdk().command().playRecordCtrl(device.getCmdDeviceInfo(),
                request)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResumeSuccessAction(this, uniqueId), new ResumeFailureAction
                        (this));
    }

    /**
     * Same command as resumeRecord but with action 1, preceded by pausePlaybackAll; results go to
     * PauseSuccessAction or PauseFailureAction.
     */
    private void pauseRecord(UniqueId uniqueId, VideoPlayer display) {
        PlayRecordCtrlRequest request = new PlayRecordCtrlRequest();
        request.setCh_no(1);
        request.setAction(1);
        DevicePlayHelper.getInstance().pausePlaybackAll(device.getDeviceId());

        Velravik.get().getDeviceSdk().command().playRecordCtrl(device.getCmdDeviceInfo(),
                request)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new PauseSuccessAction(this, uniqueId), new PauseFailureAction
                        (this));
    }

    public void setStateListener(StateCallback callback) {
        this.stateListener = callback;
    }

    /**
     * Keeps the listener here and hands the same one to both controllers, so all three report to
     * one place; player is null unless init ran first.
     */
    public void setDisplay(PlayerEventListener display) {
        this.display = display;
        player.setListener(display);
        audioController.setListener(display);
    }

    public void setStorageType(CloudRecordStorageType storageType) {
        this.storageType = storageType;
    }

    /**
     * Takes effect for the next call on any non-stream path.
     */
    public void setDevice(Device device) {
        this.device = device;
    }

    public Device getDevice() {
        return device;
    }

    public void setCloudPlayback(CloudRecordPlayback cloudPlayback) {
        this.cloudPlayback = cloudPlayback;
    }

    /**
     * The flag goes straight to setAudioMuted as the muted state.
     */
    public void enableAudio(boolean muted) {
        audioController.setAudioMuted(muted);
    }

    /**
     * Starts audio by id type. Stream ids use the Device at position, and int-array or int-matrix
     * ids use the stored device. Cloud ids report STARTED and then start cloud audio. Channel ids
     * report STARTED, open a mono 16-bit PCM track at the device sample rate, register the
     * helper's SD audio callback with the SDK dispatcher and start the SD live path. Any other id
     * type does nothing.
     */
    public void startAudio(UniqueId uniqueId, int position, Object surface) {
        if (uniqueId instanceof UniqueId.StreamUniqueId) {
            LogUtil.d(tag, "onAudioStart");
            audioController.startAudio(uniqueId, (Device) dataSource.getItem(position), (VideoPlayer) surface);
        } else if (uniqueId instanceof UniqueId.IntArrayUniqueId
                || uniqueId instanceof UniqueId.IntMatrixUniqueId) {
            audioController.startAudio(uniqueId, device, (VideoPlayer) surface);
        } else if (uniqueId instanceof UniqueId.UserUniqueId) {
            display.onPlayStarted(uniqueId, PlayerState.STARTED);
            startCloudAudio(device.getDeviceId(), (VideoPlayer) surface);
        } else if (uniqueId instanceof UniqueId.ChannelUniqueId) {
            display.onPlayStarted(uniqueId, PlayerState.STARTED);
            AudioControlManager.getInstance().startAudioTrack(device.getAudioTrackSampleRate(), AudioFormat.CHANNEL_OUT_MONO, AudioFormat
                    .ENCODING_PCM_16BIT);
            // Registration is keyed by device id; stopAudio removes it with unregisterAll for the
            // same id.
            SdkManager.get().cbDispatcher().audioDispatcher().register(device.getDeviceId(), DevicePlayHelper.getInstance().getAudioCallback(Category.SDCARD_VIDEO, device.getDeviceId()));
            audioController.startLiveVideo(Category.SDCARD_VIDEO, device.getDeviceId(), (VideoPlayer) surface);
        }
    }

    /**
     * Undoes startAudio for each id type. The cloud branch detaches the audio receiver before
     * stopping the live path, and it is skipped when cloudPlayback or device is missing.
     */
    public void stopAudio(UniqueId uniqueId, int position, Object surface, boolean shouldCapture, boolean immediately) {
        if (uniqueId instanceof UniqueId.StreamUniqueId) {
            LogUtil.d(tag, "onAudioStop");
            audioController.stopAudio(uniqueId, (Device) dataSource.getItem(position), (VideoPlayer) surface, shouldCapture, immediately);
        } else if (uniqueId instanceof UniqueId.IntArrayUniqueId
                || uniqueId instanceof UniqueId.IntMatrixUniqueId) {
            audioController.stopAudio(uniqueId, device, (VideoPlayer) surface, shouldCapture, immediately);
        } else if (uniqueId instanceof UniqueId.UserUniqueId) {
            if (cloudPlayback != null && device != null) {
                cloudPlayback.setAudioReceiver(null);
                audioController.stopLiveVideo(Category.CLOUD_VIDEO, device.getDeviceId(), uniqueId, (VideoPlayer) surface);
            }
        } else if (uniqueId instanceof UniqueId.ChannelUniqueId) {

            SdkManager.get().cbDispatcher().audioDispatcher().unregisterAll(device.getDeviceId());
            audioController.stopLiveVideo(Category.SDCARD_VIDEO, device.getDeviceId(), uniqueId, (VideoPlayer) surface);
        }
    }

    /**
     * Opens the audio track at the stored device's sample rate but starts the live path under the
     * deviceId argument, then gives the cloud engine a new CloudAudioReceiver bound to this
     * controller.
     */
    public void startCloudAudio(String deviceId, VideoPlayer surface) {
        AudioControlManager.getInstance().startAudioTrack(device.getAudioTrackSampleRate(), AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
        audioController.startLiveVideo(Category.CLOUD_VIDEO, deviceId, surface);
        //设置listener
        CloudAudioReceiver cloudAudioReceiver = new CloudAudioReceiver(this);
        cloudPlayback.setAudioReceiver(cloudAudioReceiver);//在不用的时候一定要置空
    }

    /**
     * Talk-back starts only for stream ids (Device at position) and int-array or int-matrix ids
     * (stored device); other ids are ignored.
     */
    public void talk(UniqueId uniqueId, int position, Object surface) {
        LogUtil.s("clickTalk", "isTalking   clickTalk STOP_FAIL  talk talk");

        if (uniqueId instanceof UniqueId.StreamUniqueId) {
            Device data = (Device) dataSource.getItem(position);
            audioController.startTalkBack(uniqueId, data, (VideoPlayer) surface);
        }else if(uniqueId instanceof UniqueId.IntArrayUniqueId
                || uniqueId instanceof UniqueId.IntMatrixUniqueId) {
            audioController.startTalkBack(uniqueId, device, (VideoPlayer) surface);
        }
    }

    /**
     * Same id split as talk; immediately and sync are passed to AudioController unchanged.
     */
    public void stopTalk(UniqueId uniqueId, int position, boolean immediately, boolean sync) {
        if (uniqueId instanceof UniqueId.StreamUniqueId) {
            Device device = (Device) dataSource.getItem(position);
            audioController.stopTalkBack(uniqueId, device, immediately, sync);
        } else if (uniqueId instanceof UniqueId.IntArrayUniqueId
                || uniqueId instanceof UniqueId.IntMatrixUniqueId) {
            audioController.stopTalkBack(uniqueId, device, immediately, sync);
        }
    }

    /**
     * Routes the surface's callbacks to a SurfaceCallback that holds this controller and the id.
     */
    public void bindSurface(UniqueId uniqueId, VideoPlayer videoSurface) {
        videoSurface.setSurfaceCallback(new SurfaceCallback(this, uniqueId, videoSurface));
    }

    /**
     * SD start: the record's channel number becomes the only window id, the file path comes from
     * the stored device, and the SD player starts with the record. The item at position must be an
     * SdRecord, or the cast throws.
     */
    public void startSdVideo(UniqueId uniqueId, int position, VideoPlayer videoSurface) {
        SdRecord record = (SdRecord) dataSource.getItem(position);
        videoSurface.setStateListener(new PlayerStateListener(this, uniqueId, videoSurface));
        videoSurface.setWindowIds(new int[]{record.getChannelNum()});
        videoSurface.updateFilePath(true, device.getDeviceId());
        player.startSdPlayer(uniqueId, device, videoSurface, record);
    }

    /**
     * Cloud start: window id 0, STARTED sent through onPlayError before anything else, then the
     * helper's CLOUD_VIDEO player is started and VideoController opens the cloud stream with a
     * CloudVideoReceiver.
     */
    public void startPlayback(final UniqueId uniqueId, int position, VideoPlayer videoSurface) {
        videoSurface.updateFilePath(true, device.getDeviceId());
        videoSurface.setStateListener(new PlayerStateListener(this, uniqueId, videoSurface));
        videoSurface.setWindowIds(new int[]{0});
        CloudRecordPlayInfo info = (CloudRecordPlayInfo) dataSource.getItem(position);
        display.onPlayError(uniqueId, PlayerState.STARTED);
        // When the device has no audio-track data, playback falls back to 16000 Hz, 1 channel and
        // 16 bits; otherwise each value is read from that data.
        AudioTrackExtendData audioTrackExtendData = device.getAudioTrackExtendData();
        DevicePlayHelper.getInstance().startPlayer(ContextUtil.get().getContext(), Category.CLOUD_VIDEO, device.getDeviceId(), new int[]{0},
                audioTrackExtendData != null ? audioTrackExtendData.getSampleRate() : 16000,
                audioTrackExtendData != null ? audioTrackExtendData.getChannelNum() : 1,
                audioTrackExtendData != null ? audioTrackExtendData.getSampleBit() : 16,
                DeviceHelper.isFishDevice(device), DeviceHelper.isDvrOrNvr(device), videoSurface);
        player.startCloudPlayback(device, videoSurface, uniqueId, cloudPlayback, storageType, info, new
                CloudVideoReceiver(this), null);
    }

    /**
     * Returns the MediaPlayer's duration through VideoController; a VideoPlayer or any other
     * surface yields 0.
     */
    public int getPlayerStatus(UniqueId uniqueId, Object surfaceObj) {
        if (surfaceObj instanceof VideoPlayer) {

        } else if (surfaceObj instanceof MediaPlayer) {
            MediaPlayer player = (MediaPlayer) surfaceObj;
            return this.player.getDuration(uniqueId, player);
        }
        return 0;
    }

    /**
     * Returns the MediaPlayer's current position through VideoController; any other surface yields
     * 0.
     */
    public int getPlayerState(UniqueId uniqueId, Object surfaceObj) {
        if (surfaceObj instanceof VideoPlayer) {

        } else if (surfaceObj instanceof MediaPlayer) {
            MediaPlayer player = (MediaPlayer) surfaceObj;
            return this.player.getCurrentPosition(uniqueId, player);
        }
        return 0;
    }

    /**
     * Only seeks: a MediaPlayer is moved to seekTime through VideoController, and other surfaces
     * are ignored.
     */
    public void startMediaPlayer(UniqueId uniqueId, int seekTime, Object surfaceObj) {
        if (surfaceObj instanceof VideoPlayer) {

        } else if (surfaceObj instanceof MediaPlayer) {
            MediaPlayer player = (MediaPlayer) surfaceObj;
            this.player.seekTo(uniqueId, seekTime, player);
        }
    }

    /**
     * Replay start for the Device at position; unlike startDeviceVideo it attaches no state
     * listener.
     */
    public void startDeviceWithLog(UniqueId uniqueId, int position, VideoPlayer surfaceObj) {
        LogUtil.d(tag, "onStart");
        Device device = (Device) dataSource.getItem(position);
        surfaceObj.updateFilePath(true, device.getDeviceId());//更新文件路径
        player.startDanaPlayerReplay(uniqueId, device, surfaceObj);
    }

    /**
     * Only the releaseAll step holds this controller's lock. Afterwards the window ids and file
     * path are set, and VideoController switches channel and starts, with ChangeChannelSubscriber
     * receiving the result.
     */
    public void startSdPlayback(UniqueId uniqueId, VideoPlayer videoSurface) {
        synchronized (this) {
            videoSurface.releaseAll(true);
        }
        sendUniqueId(uniqueId, videoSurface);
        videoSurface.updateFilePath(true, device.getDeviceId());
        player.setChannelAndStart(uniqueId, device, dataSource.getSourceType(), videoSurface, new ChangeChannelSubscriber(this));
    }

    /**
     * Turns the id into the surface's window ids. For a matrix, {{7}} gives [7], while a 2x2
     * matrix such as {{1,2},{3,4}} gives [0]. Any other id whose value is not an int[] throws
     * ClassCastException.
     */
    public void sendUniqueId(UniqueId uniqueId, VideoPlayer videoSurface) {
        if (uniqueId instanceof UniqueId.IntMatrixUniqueId) {
            int[][] ids = (int[][]) uniqueId.getUniqueId();
            int row = ids.length;
            // An empty outer array throws here.
            int column = ids[0].length;
            //如果是[1][1],则使用其值而不是下标
            if (row == 1 && column == 1) {
                videoSurface.setWindowIds(flatten(ids, row, column));
            } else {
                videoSurface.setWindowIds(new int[]{0});
            }
        } else {
            int[] windowIds = (int[]) uniqueId.getUniqueId();
            videoSurface.setWindowIds(windowIds);
        }
    }

    /**
     * 2D -> 1D, row by row
     * index -> [0~size-1]
     * i = columnCount * r + c <==> index = columnCount * (index / columnCount) + index % columnCount
     */
    public static int[] flatten(int[][] array, int row, int column) {
        int[] results = new int[row * column];
        int index = 0;
        int r, c;
        // For {{1,2},{3,4}} with row 2 and column 2, index 3 gives r=1, c=1, and the result is
        // [1,2,3,4].
        while (index < row * column) {
            r = index / column;
            c = index % column;
            results[index] = array[r][c];
            index++;
        }
        return results;
    }

    public interface StateCallback {
        void onState(UniqueId uniqueId);
    }
}
